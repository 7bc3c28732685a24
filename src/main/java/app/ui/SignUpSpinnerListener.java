/*
 * Reacts to a state chosen in Sign_Up's state spinner. It records the chosen name in signUp.state
 * and requests the districts for each State whose name matches it.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.pritador.project.sg.Sign_Up;

import model.State;

public class SignUpSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final Sign_Up signUp;

    public SignUpSpinnerListener(Sign_Up signUp) {
        this.signUp = signUp;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        signUp.stateSpinner.setSelection(position);
        signUp.state = parent.getItemAtPosition(position).toString();
        for (State item : signUp.states) {
            // Matching is by substring, so every State whose name contains the chosen text
            // triggers its own getDistricts request. If none match, no request is made.
            if (item.name.contains(signUp.state)) {
                String state_code = item.code;
                // Request the districts of the selected state
                try {
                    // Each request reports to a SignUpCallback bound to this Sign_Up screen.
                    signUp.apiService.getDistricts(state_code).enqueue(new SignUpCallback(signUp));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

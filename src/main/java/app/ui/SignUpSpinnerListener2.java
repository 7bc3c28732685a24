/*
 * Keeps the sign-up screen's city in step with the city spinner: each selection stores the chosen
 * item's text in the screen's city field.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.pritador.project.sg.Sign_Up;

public class SignUpSpinnerListener2 implements AdapterView.OnItemSelectedListener {

    public final Sign_Up signUpScreen;

    public SignUpSpinnerListener2(Sign_Up s) {
        this.signUpScreen = s;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        signUpScreen.citySpinner.setSelection(position);
        signUpScreen.city = arg0.getItemAtPosition(position).toString();
    }
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}

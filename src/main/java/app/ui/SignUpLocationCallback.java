package app.ui;

import com.pritador.project.sg.Sign_Up;

import org.json.JSONObject;

import utils.AppUtils;

/**
 * Callback reading the two comma-separated values of "data" into the sign-up screen.
 */
public class SignUpLocationCallback implements ga.d_2<String> {

    public final Sign_Up signUp;

    public SignUpLocationCallback(Sign_Up signUp) {
        this.signUp = signUp;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Dismiss the loading overlay if the server responded
        signUp.loader.dismiss();
        if (response.b()) {
            if (response.b != null) {
                try {
                    // "data" holds two comma-separated numbers. For example, "19.07,72.87" gives
                    // latitude 19.07 and longitude 72.87.
                    String[] parts = new JSONObject(response.b).getString("data").split(",");
                    signUp.latitude = Double.parseDouble(parts[0]);
                    // With only one value, latitude is already set when parts[1] throws, so
                    // longitude keeps its previous value.
                    signUp.longitude = Double.parseDouble(parts[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Hide loader and show a network error message
        signUp.loader.dismiss();
        AppUtils.showNetworkError(signUp);
    }
}

package app.ui;

import com.pritador.project.sg.Sign_Up;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/**
 * Callback reading the two comma-separated values of "data" into the sign-up screen.
 */
public class SignUpLocationCallback implements Callback<String> {

    public final Sign_Up signUp;

    public SignUpLocationCallback(Sign_Up signUp) {
        this.signUp = signUp;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismiss the loading overlay if the server responded
        signUp.loader.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                try {
                    // "data" holds two comma-separated numbers. For example, "19.07,72.87" gives
                    // latitude 19.07 and longitude 72.87.
                    String[] parts = new JSONObject(response.body()).getString("data").split(",");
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
    public void onFailure(Call<String> call, Throwable t) {
        // Hide loader and show a network error message
        signUp.loader.dismissLoading();
        AppUtils.showNetworkError(signUp);
    }
}

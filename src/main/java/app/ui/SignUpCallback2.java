/*
 * Handles the device check that runs before sign-up. A reply whose "status" is 0 passes the ten
 * values stored at construction to registerUser. Every other outcome closes the loader here so the
 * screen can be used again.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.Sign_Up;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to verifyDevice during sign-up. When "status" is 0 the device may register and
 * registerUser is called with the ten sign-up values, unchanged and in the same order; otherwise
 * the loader is dismissed and the reply's "message" is shown.
 */
public class SignUpCallback2 implements Callback<String> {

    public final Sign_Up signUp;
    /**
     * These values are held only to be handed to registerUser in the same order; none of them is
     * read or checked here.
     */
    public final String signUpArg1, signUpArg2, signUpArg3, signUpArg4, signUpArg5,
            signUpArg6, signUpArg7, signUpArg8, signUpArg9, signUpArg10;

    public SignUpCallback2(Sign_Up signUp, String signUpArg1, String signUpArg2, String signUpArg3, String signUpArg4,
                           String signUpArg5, String signUpArg6, String signUpArg7, String signUpArg8, String signUpArg9, String signUpArg10) {
        this.signUp = signUp;
        this.signUpArg1 = signUpArg1;
        this.signUpArg2 = signUpArg2;
        this.signUpArg3 = signUpArg3;
        this.signUpArg4 = signUpArg4;
        this.signUpArg5 = signUpArg5;
        this.signUpArg6 = signUpArg6;
        this.signUpArg7 = signUpArg7;
        this.signUpArg8 = signUpArg8;
        this.signUpArg9 = signUpArg9;
        this.signUpArg10 = signUpArg10;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx reply or an empty body closes the loader without any message, unlike a refused
        // status, which shows one.
        if (!response.isSuccessful() || response.body() == null) {
            signUp.loader.dismissLoading();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response.body());
            // getInt throws JSONException when "status" is missing or not a number, and the catch
            // below handles it. For example, {"status":1,"message":"x"} takes the else branch and
            // shows "x".
            if (jsonObject.getInt("status") == 0) {
                signUp.registerUser(signUpArg1, signUpArg2, signUpArg3, signUpArg4, signUpArg5,
                        signUpArg6, signUpArg7, signUpArg8, signUpArg9, signUpArg10);
            } else {
                signUp.loader.dismissLoading();
                Toast.makeText(signUp, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any parse failure, including a missing "message" in the else branch, still closes
            // the loader.
            signUp.loader.dismissLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // On a network failure the loader closes with no message to the user.
        signUp.loader.dismissLoading();
        t.printStackTrace();
    }
}

/*
 * Reports the outcome of the forgot-password code request back to the ForgetPassword screen,
 * dismissing its loading dialog on every path. In the empty-body branch, errorBody and the parsed
 * object are checked for null before use. In the non-2xx branch, a catch-all guards the whole read
 * and toast instead. Network failures get a fixed retry message rather than server text.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ForgetPassword;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the reply to the forgot-password code request. A success with a body goes to
 * ForgetPassword.onOtpResponse; any other response shows the server's "message" in a toast.
 */
public class ForgetPasswordCallback implements Callback<String> {
    public final ForgetPassword forgetPasswordScreen;
    public ForgetPasswordCallback(ForgetPassword forgetPassword) {
        forgetPasswordScreen = forgetPassword;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            forgetPasswordScreen.loadingDialog.dismissLoading();
            if (response.body() != null) {
                // The raw body is logged before parsing, so the reply text reaches the log even if
                // onOtpResponse then fails.
                Log.i("onSuccess", response.body());
                String jsonresponse = response.body();
                try {
                    // Exceptions from onOtpResponse are logged and swallowed, so a malformed body
                    // does not escape this callback.
                    ForgetPassword.onOtpResponse(forgetPasswordScreen, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                forgetPasswordScreen.loadingDialog.dismissLoading();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // Retrofit gives a null errorBody for 2xx replies, so in that case this guard
                    // skips the read and no toast follows.
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (jObjError != null) {
                        // Only the server's "message" string is shown; a body lacking that key
                        // throws JSONException, which is printed without a toast.
                        Toast.makeText(forgetPasswordScreen, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            forgetPasswordScreen.loadingDialog.dismissLoading();
            try {
                forgetPasswordScreen.loadingDialog.dismissLoading();
                System.out.println("dsegfff");
                // There is no null check here, unlike the branch above. A missing or non-JSON
                // error body throws and is caught below, so no toast shows.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(forgetPasswordScreen,jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failed call dismisses the loading dialog, is logged and shown in a toast.
        forgetPasswordScreen.loadingDialog.dismissLoading();
        t.printStackTrace();
        Toast.makeText(forgetPasswordScreen, "Request failed, please try again", Toast.LENGTH_LONG).show();
    }
}

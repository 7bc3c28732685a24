package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ForgetPassword;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the reset-password result. A success with a body goes to ForgetPassword.handleResponse;
 * any other response shows the server's "message" in a toast.
 */
public class ForgetPasswordCallback implements ga.d_2<String> {
    public final ForgetPassword forgetPasswordScreen;
    public ForgetPasswordCallback(ForgetPassword forgetPassword) {
        forgetPasswordScreen = forgetPassword;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // The loading dialog is dismissed on every response path before any parsing.
        if (response.b()) {
            forgetPasswordScreen.loadingDialog.dismiss();
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                String jsonresponse = response.b;
                try {
                    // Exceptions from handleResponse are logged and swallowed, so a malformed body
                    // does not escape this callback.
                    ForgetPassword.handleResponse(forgetPasswordScreen, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                forgetPasswordScreen.loadingDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(forgetPasswordScreen, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            // Reading and parsing the error body share one try, so any failure there only skips
            // the toast.
            forgetPasswordScreen.loadingDialog.dismiss();
            try {
                forgetPasswordScreen.loadingDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(forgetPasswordScreen,jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // A failed call is only logged.
        t.printStackTrace();
    }
}

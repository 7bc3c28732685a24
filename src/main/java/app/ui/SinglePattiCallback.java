/*
 * Feeds the response of a request into SinglePattiGamesEX. onResponse prints the response and
 * closes progressDialog. It then either passes a non-null body to
 * SinglePattiGamesEX.parseWalletResponse or toasts the "message" field parsed from the error body.
 * onFailure prints the throwable, closes the dialog and toasts its message. Exceptions from
 * parsing or from the handler are printed and swallowed.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.SinglePattiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response for SinglePattiGamesEX. A body goes to parseWalletResponse; otherwise the
 * "message" from response.errorBody().string() is shown as a toast.
 */
public class SinglePattiCallback implements Callback<String> {
    public final SinglePattiGamesEX activity;

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The stack trace is printed, progressDialog is closed and the error is shown.
        t.printStackTrace();
        activity.progressDialog.dismissLoading();
        // String.valueOf turns a null message into the text "null", so a toast is still shown.
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Closing the dialog before the status check covers every response path, including a body
        // handed to parseWalletResponse.
        activity.progressDialog.dismissLoading();
        if (response.isSuccessful()) {
            String jsonResponse = response.body();
            if (jsonResponse == null) {
                activity.progressDialog.dismissLoading();
                System.out.println("dsegfff");
                JSONObject json = null;
                try {
                    // The error body is checked for null. A successful status with neither a body
                    // nor an error body therefore shows no toast and only reaches the log below.
                    if (response.errorBody() != null) {
                        json = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (json != null) {
                        Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // The whole body is logged under the onSuccess tag before it is parsed.
                Log.i("onSuccess", jsonResponse);
                String serverResStr = response.body();

                try {
                    SinglePattiGamesEX.parseWalletResponse(this.activity, serverResStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning skips the empty-response log below, so it runs only when the body is
                // null or response.isSuccessful() is false.
                return;
            }
        } else {
            activity.progressDialog.dismissLoading();
            try {
                activity.progressDialog.dismissLoading();
                System.out.println("dsegfff");
                // There is no null check here, so a missing error body throws into the catch and
                // nothing is toasted.
                JSONObject json = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    public SinglePattiCallback(SinglePattiGamesEX singlePattiGamesEX) {
        this.activity = singlePattiGamesEX;
    }
}

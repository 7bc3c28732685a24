/*
 * Retrofit callback that turns a String reply for the automatic deposit screen into either a call
 * to handleWalletResponse or a long toast of the server's "message" field. onResponse takes one of
 * three paths. A 2xx reply with a body goes to the fragment. A 2xx reply without a body reads the
 * error body. A non-2xx reply parses the error body at once. onFailure only prints the stack
 * trace, so a network failure shows the user nothing.
 */
package app.ui;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends successful replies to AutomaticDepositFragment.handleWalletResponse. No loader is touched
 * here, and every exception is printed, not rethrown.
 */
public class DepositResponseCallback implements Callback<String> {
    /**
     * The fragment whose activity is the toast context and which is passed to
     * handleWalletResponse.
     */
    public final AutomaticDepositFragment host;

    public DepositResponseCallback(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // On success with a null body, the "message" field of the error body is shown as a long
            // toast instead, when there is an error body.
            if (response.body() == null) {
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        // The error body is read as one string and parsed. A read or parse failure
                        // leaves jObjError null, so the toast step below is skipped.
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (jObjError != null) {
                        Toast.makeText(host.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                Log.i("onSuccess", response.body());
                String jsonresponce = response.body();
                try {
                    // Any exception thrown while the fragment handles the body is caught and
                    // printed rather than passed back to Retrofit.
                    AutomaticDepositFragment.handleWalletResponse(host, jsonresponce);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Any exception from reading or parsing the error body, or from a missing
                // "message" key, is caught below and printed, and then no toast appears.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(host.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This log line is written on every non-2xx reply, whether or not the toast was shown.
            Log.i("onEmptyResponse", "Returned empty response");
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

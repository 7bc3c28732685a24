/*
 * Retrofit callback that hands a lose-history reply to the fragment, and otherwise tries to show
 * the server's message. Each non-successful reply, and each successful one with no body, ends by
 * logging "Returned empty response" under the tag onEmptyResponse.
 */
package app.ui;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the raw JSON to LoseHistoryFragment.loadOrders when response.isSuccessful() is true and response.body()
 * is not null.
 */
public class ResponseCallback implements Callback<String> {

    public final LoseHistoryFragment host;

    public ResponseCallback(LoseHistoryFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Failures are only printed; the fragment gets no call and the user sees no message.
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Prints the Response object to standard output for every reply.
        System.out.println(response);
        // On false, the "message" from the error body in response.errorBody().string() is toasted; a body that
        // cannot be read or parsed is only logged.
        if (!response.isSuccessful())

        {
            try {
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(host.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Logged even when the error message was shown in a toast.
            Log.i("onEmptyResponse", "Returned empty response");

        } else {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());

                String jsonResponse = response.body();
                try {

                    // loadOrders is static and takes the fragment first; whatever it throws is
                    // caught and printed.
                    LoseHistoryFragment.loadOrders(host, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                System.out.println("dsegfff");

                JSONObject jObjError = null;
                try {
                    // In Retrofit a successful reply carries no error body, so on this path
                    // jObjError normally stays null and no toast appears.
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Shows a toast only when an error body was read and parsed; a missing
                    // "message" key throws JSONException, which is printed.
                    if (jObjError != null) {
                        Toast.makeText(host.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        }
    }
}

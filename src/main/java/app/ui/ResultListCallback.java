/*
 * Passes the String reply to a request made for LoseTransactionFragment into
 * LoseTransactionFragment.parseTransactions. Any other outcome shows the server's "message" as a
 * long toast, using fragment.getActivity() as the context. No dialog is dismissed anywhere, and a
 * transport failure is only printed.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives a String body and hands it to LoseTransactionFragment.parseTransactions. Failures show
 * the "message" key of the JSON in response.errorBody().string().
 */
public class ResultListCallback implements Callback<String> {
    public final LoseTransactionFragment fragment;

    public ResultListCallback(LoseTransactionFragment fragment) {
        this.fragment = fragment;
    }

    // Handles the server response.
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String body = response.body();
                Log.i("onSuccess", body);
                try {
                    String result = response.body();
                    // An exception from parseTransactions is printed only, and no toast is shown.
                    LoseTransactionFragment.parseTransactions(fragment, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        // errorBody() is checked for null first. A JSONException or IOException
                        // leaves jObjError null, which then skips the toast.
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // The toast needs fragment.getActivity() as its context.
                    if (jObjError != null) {
                        Toast.makeText(fragment.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Any exception from reading or parsing the error body, or from a missing
                // "message", is caught and printed, so no toast appears.
                JSONObject errorObject = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), errorObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is reached only on the null-body and response.isSuccessful() false paths.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    // Handles a failed request.
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network failure prints the throwable and shows the user nothing.
        t.printStackTrace();
    }
}

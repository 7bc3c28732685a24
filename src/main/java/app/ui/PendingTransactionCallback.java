/*
 * Routes a string reply for PendingTransactionFragment. A non-null successful body goes to
 * PendingTransactionFragment.parseTransactions; otherwise the error body's "message" field is
 * shown as a long toast on the fragment's activity. No loader is touched here, and a failed call
 * only prints its stack trace.
 */
package app.ui;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingTransactionCallback implements Callback<String> {
    public final PendingTransactionFragment fragment;

    public PendingTransactionCallback(PendingTransactionFragment pendingTransactionFragment) {
        this.fragment = pendingTransactionFragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String responseBody = response.body();
            if (responseBody != null) {
                try {
                    // Exceptions from parsing are printed and swallowed.
                    PendingTransactionFragment.parseTransactions(fragment, responseBody);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                JSONObject jObjError = null;
                try {
                    // string() consumes the error body, so it is read once and the parsed object
                    // is kept for the toast.
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                try {
                    // jObjError stays null when the error body is absent or unparsable, and then
                    // no toast appears.
                    if (jObjError != null) {
                        Toast.makeText(fragment.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            try {
                // Any exception, from reading the body to a missing "message" key, is caught and
                // printed.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
    }
}

/*
 * Handles a Retrofit reply for BitTransactionFragment. It prints the response and passes a
 * successful non-null body to BitTransactionFragment.parseTransactions. Otherwise it tries to
 * toast the "message" field of the error text, using the fragment's activity. A network failure
 * only prints the stack trace, and this callback touches no loading indicator.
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

public class ResultCallbackFragment implements Callback<String> {
    public final BitTransactionFragment owner;

    public ResultCallbackFragment(BitTransactionFragment bitTransactionFragment) {
        this.owner = bitTransactionFragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // When response.isSuccessful() is false, the text of response.errorBody().string() must be a JSON object with a
        // "message" key. Any failure is only printed, and toast duration 1 is Toast.LENGTH_LONG.
        if (!response.isSuccessful()) {
            try {
                System.out.println("dsegfff");
                JSONObject json = new JSONObject(response.errorBody().string());
                // The toast context is the fragment's host activity, read when the reply arrives
                // rather than when the callback was built.
                Toast.makeText(this.owner.getActivity(), json.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.body() != null) {
            Log.i("onSuccess", response.body());
            try {
                BitTransactionFragment.parseTransactions(this.owner, response.body());
                // This return, including the one after a printed exception, keeps the
                // onEmptyResponse log to the error and empty-body branches.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            System.out.println("dsegfff");
            JSONObject errorJson = null;
            try {
                // Retrofit supplies no error body on a successful response, so this branch
                // normally ends with errorJson null.
                if (response.errorBody() != null) {
                    errorJson = new JSONObject(response.errorBody().string());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (errorJson != null) {
                    // A toast appears only if an error body was parsed, so an empty body gives the
                    // user no message.
                    Toast.makeText(this.owner.getActivity(), errorJson.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network failure shows the user nothing.
        t.printStackTrace();
    }
}

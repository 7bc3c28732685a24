package app.ui;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives a String body and hands it to LoseTransactionFragment.parseTransactions. Failures show
 * the "message" key of the JSON in response.c.z().
 */
public class ResultListCallback implements ga.d_2<String> {
    public final LoseTransactionFragment fragment;

    public ResultListCallback(LoseTransactionFragment fragment) {
        this.fragment = fragment;
    }

    // Handles the server response.
    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            // With a non-null body, any parse exception is caught and printed, and the method
            // returns.
            if (response.b != null) {
                String body = response.b;
                Log.i("onSuccess", body);
                try {
                    String result = response.b;
                    LoseTransactionFragment.parseTransactions(fragment, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                // Parsing and reading "message" are in separate try blocks, so jObjError stays
                // null when parsing throws.
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // The toast needs fragment.i() as its context.
                    Toast.makeText(fragment.i(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject errorObject = new JSONObject(response.c.z());
                Toast.makeText(fragment.i(), errorObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is reached only on the null-body and response.b() false paths.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    // Handles a failed request.
    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}

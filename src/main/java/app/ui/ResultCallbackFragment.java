package app.ui;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the string response for BitTransactionFragment. A non-null body goes to
 * parseTransactions; every other outcome tries to show the server's "message" as a toast.
 */
public class ResultCallbackFragment implements ga.d_2<String> {
    public final BitTransactionFragment owner;

    public ResultCallbackFragment(BitTransactionFragment bitTransactionFragment) {
        this.owner = bitTransactionFragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        // When response.b() is false, the text of response.c.z() must be a JSON object with a
        // "message" key. Any failure is only printed, and toast duration 1 is Toast.LENGTH_LONG.
        if (!response.b()) {
            try {
                System.out.println("dsegfff");
                JSONObject json = new JSONObject(response.c.z());
                Toast.makeText(this.owner.i(), json.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.b != null) {
            Log.i("onSuccess", response.b);
            try {
                // Both outcomes return, so the "onEmptyResponse" log below runs only after the two
                // branches that show a message.
                BitTransactionFragment.parseTransactions(this.owner, response.b);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            System.out.println("dsegfff");
            JSONObject errorJson = null;
            try {
                errorJson = new JSONObject(response.c.z());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                Toast.makeText(this.owner.i(), errorJson.getString("message"), 1).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}

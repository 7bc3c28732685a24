package app.ui;

import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the pending-transactions reply. No loader is touched here.
 */
public class PendingTransactionCallback implements ga.d_2<String> {
    public final PendingTransactionFragment fragment;

    public PendingTransactionCallback(PendingTransactionFragment pendingTransactionFragment) {
        this.fragment = pendingTransactionFragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            String responseBody = response.b;
            // A non-null string goes to parseTransactions. Any exception from that is printed and
            // no message is shown.
            if (responseBody != null) {
                try {
                    PendingTransactionFragment.parseTransactions(fragment, responseBody);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // When the string is null, the error body's "message" is shown. Duration 1 is
                // Toast.LENGTH_LONG.
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                try {
                    Toast.makeText(fragment.i(), jObjError.getString("message"), 1).show();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(fragment.i(), jObjError.getString("message"), 1).show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable th) {
        // Failure only prints the throwable.
        th.printStackTrace();
    }
}

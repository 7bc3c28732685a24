package app.ui;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for funds history. A body goes to FundsHistoryFragment.parseFunds; otherwise the
 * "message" from response.c is toasted.
 */
public class FragmentResponseCallback implements ga.d_2<String> {
    public final FundsHistoryFragment fragment;
    public FragmentResponseCallback(FundsHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final ga.b<String> call, final Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void b(final ga.b<String> call, final ga.n_2<String> response) {
        System.out.println(response);
        if (response.b()) {
            if(response.b == null){
                System.out.println("dsegfff");
                JSONObject obj = null;
                try {
                    // With no body, the reply text is read from response.c and is expected to
                    // carry "message".
                    obj = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(fragment.i(), obj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("onSuccess", response.b);

                try {
                    // Exceptions from parsing are printed and not rethrown.
                    FundsHistoryFragment.parseFunds(fragment, response.b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the final log. So "onEmptyResponse" is logged only after
                // the no-body and error branches.
                return;
            }

        } else {
            try {
                System.out.println("dsegfff");
                // Error replies are expected to be JSON with a "message" field. Anything else is
                // only printed.
                JSONObject obj = new JSONObject(response.c.z());
                Toast.makeText(fragment.i(), obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
}

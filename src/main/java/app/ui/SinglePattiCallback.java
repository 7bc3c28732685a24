package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.SinglePattiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response for SinglePattiGamesEX. A body goes to parseWalletResponse; otherwise the
 * "message" from response.c.z() is shown as a toast.
 */
public class SinglePattiCallback implements ga.d_2<String> {
    public final SinglePattiGamesEX activity;

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // The stack trace is only printed here, and progressDialog stays open.
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        // Dismissing up front closes the dialog on every path through this method, so the later
        // dismiss calls only repeat it.
        activity.progressDialog.dismiss();
        if (response.b()) {
            String jsonResponse = response.b;
            if (jsonResponse == null) {
                activity.progressDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject json = null;
                try {
                    json = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("onSuccess", jsonResponse);
                String serverResStr = response.b;

                try {
                    SinglePattiGamesEX.parseWalletResponse(this.activity, serverResStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning skips the empty-response log below, so it runs only when the body is
                // null or response.b() is false.
                return;
            }
        } else {
            activity.progressDialog.dismiss();
            try {
                activity.progressDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject json = new JSONObject(response.c.z());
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

package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularChoicePanna;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularChoicePannaCallback2 implements ga.d_2<String> {
    public final ActivityRegularChoicePanna activity;

    public RegularChoicePannaCallback2(ActivityRegularChoicePanna activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);

        // Dismissed up front, so every path below already has the loader closed.
        activity.loader.dismiss();
        if (response.b()) {
            if (response.b == null) {
                activity.loader.dismiss();

                JSONObject jObjError = null;
                try {
                    // The toast sits in the same try as the parse. A parse or read failure skips
                    // it.
                    jObjError = new JSONObject(response.c.z());
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("onSuccess", response.b);

                try {
                    final String walletResponse = response.b;
                    // The raw body goes to onWalletResponse. Its exceptions are only printed.
                    ActivityRegularChoicePanna.onWalletResponse(activity, walletResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning skips the empty-response log, which the other two paths reach.
                return;
            }
        } else {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached from the empty-body path and from the response.b()-false path.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}

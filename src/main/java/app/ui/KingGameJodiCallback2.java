package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingGameJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KingGameJodiCallback2 implements ga.d_2<String> {

    public final ActivityKingGameJodi activity;

    public KingGameJodiCallback2(ActivityKingGameJodi activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        // Dismissed first so the dialog closes on any server reply, whichever branch follows.
        activity.progressDialog.dismiss();
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                String result = response.b;
                try {
                    // Both outcomes return, so the empty-response log below runs only for a
                    // missing body or when response.b() is false.
                    ActivityKingGameJodi.onWalletResponse(activity, result);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                activity.progressDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject obj = null;
                try {
                    // The error body has to be JSON with a "message" field for the toast to show.
                    obj = new JSONObject(response.c.z());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.progressDialog.dismiss();
            try {
                System.out.println("dsegfff");
                JSONObject obj = new JSONObject(response.c.z());
                Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Failures are only printed.
        t.printStackTrace();
    }
}

package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingBazarList;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply for the king bazar list. A non-null resp.b goes to
 * ActivityKingBazarList.handleResponse.
 */
public class KingBazarListCallback implements ga.d_2<String> {
    public final ActivityKingBazarList activity;

    public KingBazarListCallback(ActivityKingBazarList activityKingBazarList) {
        activity = activityKingBazarList;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> resp) {
        System.out.println(resp);
        // Dismissed before any branch, so every reply that reaches here closes the dialog. The
        // later dismiss calls repeat this.
        activity.loadingDialog.dismiss();
        if (resp.b()) {
            String responseBody = resp.b;
            if (responseBody != null) {
                Log.i("onSuccess", responseBody);
                try {
                    ActivityKingBazarList.handleResponse(activity, resp.b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the final log, so it is written only for the null-body and
                // else paths.
                return;
            } else {
                // Empty body: show the message from the error body
                activity.loadingDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(resp.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loadingDialog.dismiss();
            try {
                activity.loadingDialog.dismiss();
                JSONObject jObjError = new JSONObject(resp.c.z());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached from both the null-body branch and the else branch, whatever the message says.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        // Only prints the throwable. The dialog stays as it is.
        throwable.printStackTrace();
    }
}

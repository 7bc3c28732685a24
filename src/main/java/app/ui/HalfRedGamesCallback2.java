package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.HalfRedGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import ga.b;
import ga.d_2;
import ga.n_2;

/**
 * Handles the reply to a HalfRedGamesEX request. The progress dialog is dismissed first, so every
 * path through b starts with it closed.
 */
public class HalfRedGamesCallback2 implements d_2<String>
{
    public final HalfRedGamesEX activity;


    @Override
    public void b(b<String> call, n_2<String> response) {
        activity.progressDialog.dismiss();
        boolean isSuccessful = response.b();
        JSONObject jObjError = null;
        if(isSuccessful) {
            String responseBody = response.b;
            // If response.b() is true but the body is null, the "message" field is read from
            // response.c.z() and shown as a long toast.
            if(responseBody == null) {
                activity.progressDialog.dismiss();
                try {
                    JSONObject jObjError2 = new JSONObject(response.c.z());
                    jObjError = jObjError2;
                } catch(JSONException e2) {
                    e2.printStackTrace();
                } catch(IOException e2) {
                    e2.printStackTrace();
                }
                try {
                    Toast.makeText(activity, jObjError.getString("message"), 1).show();

                    return;
                } catch(JSONException e3) {
                    e3.printStackTrace();

                    return;
                }
            } else {
                // A non-null body goes to parseWalletResponse. Any exception it throws is only
                // printed, so the user sees no toast.
                try {
                    HalfRedGamesEX.parseWalletResponse(activity, responseBody);
                    return;
                } catch(Exception e4) {
                    e4.printStackTrace();

                    return;
                }
            }

        } else {
            // If response.b() is false, the "message" field of response.c.z() is shown. A read or
            // parse failure is only printed.
            activity.progressDialog.dismiss();
            try {
                activity.progressDialog.dismiss();
                JSONObject jObjError3 = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError3.getString("message"), 1).show();
                return;
            } catch(Exception e22) {
                e22.printStackTrace();

                return;
            }

        }
    }



    @Override
    public void a(b<String> call, Throwable t) {
        // Only the stack trace is printed, and no toast is shown.
        t.printStackTrace();

    }

    public HalfRedGamesCallback2(HalfRedGamesEX activity) {
        this.activity = activity;
    }
}

package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularAllFigureHalfRedPana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import ga.b;
import ga.d_2;
import ga.n_2;

/**
 * Routes a non-null body to handleWalletResponse, otherwise shows the "message" from
 * response.c.z(). The dialog is dismissed first on every call to b.
 */
public class RegularAllFigureHalfRedPanaCallback implements d_2<String>
{


    @Override
    public void b(b<String> call, n_2<String> response) {
        activity.progressDialog.dismiss();
        JSONObject jObjError;

        if(response.b()) {
            if(response.b != null) {
                try {
                    // Errors here are only printed. This branch has no return, and the method
                    // simply ends afterwards.
                    ActivityRegularAllFigureHalfRedPana.handleWalletResponse(activity, response.b);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null body when response.b() is true is treated like an error reply.
                activity.progressDialog.dismiss();
                jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch(JSONException e) {
                    e.printStackTrace();
                } catch(IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, jObjError.getString("message"), 1).show();

                    return;
                } catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.progressDialog.dismiss();
            try {
                activity.progressDialog.dismiss();
                // If reading or parsing response.c.z() fails, only the stack trace is printed and
                // no toast appears.
                JSONObject jObjError2 = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError2.getString("message"), 1).show();

                return;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

    }



    @Override
    public void a(b<String> call, Throwable t) {
        // Only the stack trace is printed.
        t.printStackTrace();

    }

    public RegularAllFigureHalfRedPanaCallback(ActivityRegularAllFigureHalfRedPana pana) {
        this.activity = pana;
    }

    public final ActivityRegularAllFigureHalfRedPana activity;
}

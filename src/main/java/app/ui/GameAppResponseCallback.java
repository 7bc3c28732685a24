/*
 * Handles a string reply for GameAppC: when response.b() is true and field b holds text, that text
 * goes to GameAppC.handleGameResponse. Otherwise submitState is set back to "no", the loader is
 * hidden, and the "message" field from the JSON read through response.c.z() is shown as a long
 * toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.GameAppC;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GameAppResponseCallback implements ga.d_2<String> {

    public final GameAppC app;

    public GameAppResponseCallback(GameAppC app) {
        this.app = app;
    }


    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            String responseBody = response.b;
            if (responseBody != null) {
                Log.i("onSuccess", responseBody);
                try {
                    // Exceptions from handling are only printed; submitState and the loader are
                    // not reset here on this path.
                    GameAppC.handleGameResponse(app, response.b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                app.submitState = "no";
                app.loader.hide();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // A null field c or text that is not JSON leaves jObjError null, so no toast
                    // follows.
                    if (response.c != null) jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (jObjError != null) Toast.makeText(app, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.submitState = "no";
            app.loader.hide();
            try {
                app.loader.hide();
                // Here response.c is used without a null check; any resulting exception is caught
                // and only printed, with no toast.
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(app, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    /**
     * On a transport failure, submitState is reset and the loader is hidden.
     */
    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
        app.submitState = "no";
        app.loader.hide();
    }
}

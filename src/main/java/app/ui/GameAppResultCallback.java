/*
 * Handles a string reply for GameAppC and dismisses the loader first. When response.b() is true, a
 * non-null response.b goes to GameAppC.parseResponse. In every other case it tries to build a JSON
 * object from response.c.z() and show its "message" field as a long toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.GameAppC;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GameAppResultCallback implements ga.d_2<String> {
    public final GameAppC app;

    public GameAppResultCallback(GameAppC app) {
        this.app = app;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Prints the whole response object to standard output before any branching.
        System.out.println(response);
        app.loader.dismissLoading();
        if (response.b()) {
            String jsonResponse = response.b;
            if (jsonResponse != null) {
                Log.i("onSuccess", jsonResponse);
                try {
                    String jsonResponse2 = response.b;
                    GameAppC.parseResponse(app, jsonResponse2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the "onEmptyResponse" log at the end.
                return;
            } else {
                app.loader.dismissLoading();
                // When response.c is null, nothing is read and no toast shows.
                if (response.c != null) try {
                    JSONObject jObjError = new JSONObject(response.c.z());
                    Toast.makeText(app, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.loader.dismissLoading();
            try {
                app.loader.dismissLoading();
                // Any exception here, from response.c up to a missing "message" key, is caught and
                // printed, and no toast appears.
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(app, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when response.b() is false or response.b is null.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Only prints the throwable's stack trace.
        t.printStackTrace();
    }
}

package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityWacGameList;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the game list and hands a non-null body to ActivityWacGameList.handleGamesResponse.
 */
public class WacGameListCallback implements ga.d_2<String> {
    public final ActivityWacGameList activity;

    public WacGameListCallback(ActivityWacGameList activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        // Hidden before any branch, so every response path leaves the loader hidden; the later
        // hide calls repeat this.
        activity.loader.hide();
        if (response.b()) {
            String body = response.b;
            if (body == null) {
                activity.loader.hide();
                System.out.println("dsegfff");
                JSONObject obj = null;
                try {
                    obj = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");

            } else {
                Log.i("onSuccess", body);
                String responseBody = response.b;
                try {
                    // Anything this throws is caught and printed, so no toast is shown for it.
                    ActivityWacGameList.handleGamesResponse(activity, responseBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            activity.loader.hide();
            try {
                activity.loader.hide();
                // The message comes from the "message" field of the JSON error payload; invalid
                // JSON or a missing field only prints a stack trace.
                JSONObject obj = new JSONObject(response.c.z());
                Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }
}

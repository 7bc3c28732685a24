/*
 * Stores the "data" text of the Jodi Count screen's game details reply as the screen's videoId
 * when "Code" is "200". Other codes, bad JSON and failures keep the old value, and no loader is
 * touched.
 */
package u7;

import com.pritador.project.ls.ActivityJodiCount;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The Jodi Count screen's game details: keeps the game's how-to-play video id (its "How to play" link). */
public class GameDetailsCallback implements Callback<String> {
    public final ActivityJodiCount activity;

    public GameDetailsCallback(ActivityJodiCount activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            // No success check: an error reply or a null body fails here and is caught.
            JSONObject reply = new JSONObject(response.body());
            // Compared as text, and optString turns a numeric 200 into "200". A missing "data"
            // stores an empty string.
            if (reply.optString("Code").equals("200")) {
                activity.videoId = reply.optString("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Failures are only printed; videoId keeps its previous value.
        t.printStackTrace();
    }
}

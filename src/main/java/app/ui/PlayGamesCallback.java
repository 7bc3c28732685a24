/*
 * Delivers the game-list reply to ActivityRegularBazarGames. No loader is closed and no state is
 * reset here. The screen changes only when populateGames runs on a non-null successful body, or
 * when an error toast is shown.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.ls.ActivityRegularBazarGames;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes a play reply. Body text goes to ActivityRegularBazarGames.populateGames; otherwise the "message"
 * from response.errorBody().string() is shown as a long toast.
 */
public class PlayGamesCallback implements Callback<String> {
    public final ActivityRegularBazarGames games;

    public PlayGamesCallback(ActivityRegularBazarGames playGames) {
        this.games = playGames;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response.isSuccessful()) {
            if (response.body() != null) {
                String jsonresponse = response.body();
                try {
                    // Any exception from populateGames is caught and printed, so a malformed body
                    // leaves the list as it was.
                    ActivityRegularBazarGames.populateGames(games, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The error JSON is parsed in one try and read in another, so an unreadable body
                // and a missing "message" key each fail quietly. A null errorBody means no toast.
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(games, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else{

            // When response.isSuccessful() is false, any failure reading or parsing the error body is caught
            // and only printed.
            try {

                // A null errorBody throws inside this try and is caught along with the parse
                // errors.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(games, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Network failures are only printed; the user sees nothing and the request is not retried.
        t.printStackTrace();
    }

}

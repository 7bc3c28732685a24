package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.PlayGames;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes a play reply. Body text goes to PlayGames.handlePlayResponse; otherwise the "message"
 * from response.c.z() is shown as a long toast.
 */
public class PlayGamesCallback implements ga.d_2<String> {
    public final PlayGames games;

    public PlayGamesCallback(PlayGames playGames) {
        this.games = playGames;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        if (response.b()) {
            if (response.b != null) {
                String jsonresponse = response.b;
                try {
                    PlayGames.handlePlayResponse(games, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(games, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else{

            // When response.b() is false, any failure reading or parsing the error body is caught
            // and only printed.
            try {

                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(games, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }

}

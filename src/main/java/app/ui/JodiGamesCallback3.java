package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.JodiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for a Jodi bet. Body text goes to JodiGamesEX.handleBetResponse; other replies hide
 * progress and toast the "message" from response.c.z().
 */
public class JodiGamesCallback3 implements ga.d_2<String> {
    public final JodiGamesEX game;

    public JodiGamesCallback3(JodiGamesEX game) {
        this.game = game;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        if(response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);

                String jsonresponse = response.b;
                try {
                    // Both returns skip the closing log line, which only the toast paths reach.
                    JodiGamesEX.handleBetResponse(game, jsonresponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {

                // Only this branch resets betInProgress to "no"; the branch where response.b() is
                // false leaves it unchanged.
                game.betInProgress="no";
                game.progressHelper.hide();

                System.out.println("dsegfff");


                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }else{
            game.progressHelper.hide();
            try {
                game.progressHelper.hide();

                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}

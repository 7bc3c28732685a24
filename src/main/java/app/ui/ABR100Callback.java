package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ABR100GamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the bet response for ABR100GamesEX. A body goes to handleBetResponse; otherwise the
 * "message" from response.c.z() is shown as a toast.
 */
public class ABR100Callback implements ga.d_2<String>   {
    public final ABR100GamesEX game;

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // The stack trace is only printed here, and loader stays open.
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            String jsonResponse = response.b;
            if (jsonResponse == null) {
                // submitState is set back to "no" only when the body is null.
                game.submitState = "no";
                game.loader.dismiss();
                JSONObject json = null;
                try {
                    json = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(game, json.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                String serverResStr = response.b;
                try {
                    // Any exception thrown by handleBetResponse is printed and swallowed, so the
                    // loader is not dismissed here.
                    ABR100GamesEX.handleBetResponse(this.game, serverResStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            game.loader.dismiss();
            try {
                game.loader.dismiss();
                JSONObject json = new JSONObject(response.c.z());
                Toast.makeText(game, json.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ABR100Callback(ABR100GamesEX abrGamesEX) {
        this.game = abrGamesEX;
    }
}

/*
 * Handles replies to a string request for a SangamGame screen through the ga.d_2 interface: method
 * b gets a reply and method a gets a thrown failure. When resp.b() is true and the resp.b field is
 * non-null, that string goes to SangamGame.handleResponse. Every other reply, and every failure,
 * dismisses game.loadingDialog and tries to show a long toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.SangamGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GameResponseCallback implements ga.d_2<String> {
    public final SangamGame game;


    public GameResponseCallback(SangamGame sangamGame) {
        game = sangamGame;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> resp) {
        if (resp.b()) {
            String responseBody = resp.b;
            if (responseBody != null) {
                Log.i("onSuccess", responseBody);
                try {
                    // Exceptions from handleResponse are printed and not rethrown. This path does
                    // not dismiss loadingDialog.
                    SangamGame.handleResponse(game, resp.b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Empty body: show the message from the error body
                game.loadingDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // If parsing fails, jObjError stays null. The toast step below then ends in
                    // its own catch block and nothing is shown.
                    jObjError = new JSONObject(resp.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                game.loadingDialog.dismiss();
                // The dialog is dismissed before the parse. Any failure here, including a JSON
                // body without a "message" key, still leaves the dialog closed, with no toast.
                JSONObject jObjError = new JSONObject(resp.c.z());
                Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        // Prints the throwable, closes the dialog and tells the user the request failed.
        throwable.printStackTrace();
        game.loadingDialog.dismiss();
        Toast.makeText(game, "Request failed", Toast.LENGTH_LONG).show();
    }
}

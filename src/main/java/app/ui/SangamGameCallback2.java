/*
 * Handles SangamGame's reply through the ga.d_2 interface: b receives a ga.b call and a ga.n_2
 * response, and a receives a Throwable. When response.b() is true and the field response.b is
 * non-null, that value is cast to String, logged and passed to SangamGame.onSangamResponse. Every
 * other outcome sets submitState to "no", dismisses loadingHelper and tries to toast the "message"
 * field of JSON read from response.c.z().
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.SangamGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SangamGameCallback2 implements ga.d_2<String> {

    public final SangamGame game;

    public SangamGameCallback2(SangamGame game) {
        this.game = game;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            // The field is cast to String before the null check, and the same value is read again
            // for the log and for qWErfwfFewfGEvwe.
            String bodyData =(String) response.b;
            if (bodyData != null) {
                Log.i("onSuccess", (String )response.b);
                String qWErfwfFewfGEvwe=(String) response.b;
                try {
                    SangamGame.onSangamResponse(game, qWErfwfFewfGEvwe);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject object = null;
               // Both resets run before any JSON work, so they still happen when reading or
               // parsing fails.
               game.submitState="no";
                game.loadingHelper.dismissLoading();
                System.out.println("dsegfff");
                try {
                    // object stays null unless response.c is set and the string from its z()
                    // parses as JSON; in that case the toast below is skipped.
                    if (response.c != null) {
                        object = new JSONObject(response.c.z());
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try{
                if (object != null) Toast.makeText(game, object.getString("message"), Toast.LENGTH_LONG).show();}
                catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            JSONObject jsonObject = null;
            game.submitState = "no";
            game.loadingHelper.dismissLoading();
try {
    game.loadingHelper.dismissLoading();
    jsonObject = new JSONObject(response.c.z());
    Toast.makeText(game, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
} catch (Exception e) {
    e.printStackTrace();
}
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        throwable.printStackTrace();
        game.submitState = "no";
        game.loadingHelper.dismissLoading();
        // String.valueOf turns a null throwable message into the text "null", so the toast always
        // has text.
        Toast.makeText(game, String.valueOf(throwable.getMessage()), Toast.LENGTH_LONG).show();
    }
}

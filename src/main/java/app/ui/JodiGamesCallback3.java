/*
 * Completes a Jodi bet request on JodiGamesEX. A successful body is passed to handleBetResponse
 * and the method returns. Every other outcome, network failure included, sets betInProgress to
 * "no" and dismisses progressHelper, so the pending flag and the loader are cleared before any
 * error is shown.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.JodiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for a Jodi bet. Body text goes to JodiGamesEX.handleBetResponse; other replies hide
 * progress and toast the "message" from response.errorBody().string().
 */
public class JodiGamesCallback3 implements Callback<String> {
    /**
     * Used both as the toast context and as the holder of the bet flag and loader.
     */
    public final JodiGamesEX game;

    public JodiGamesCallback3(JodiGamesEX game) {
        this.game = game;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if(response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());

                String jsonresponse = response.body();
                try {
                    // This path leaves betInProgress and progressHelper unchanged, and any
                    // exception thrown is only printed.
                    JodiGamesEX.handleBetResponse(game, jsonresponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {

                // This branch resets betInProgress to "no", as the branch where response.isSuccessful() is
                // false does.
                game.betInProgress="no";
                game.progressHelper.dismissLoading();

                System.out.println("dsegfff");


                // Parsing and showing are split into two tries, so an unreadable body and a
                // missing "message" key are each caught on their own. With no error body,
                // jObjError stays null and nothing is shown.
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }else{
            game.betInProgress="no";
            game.progressHelper.dismissLoading();
            try {
                game.progressHelper.dismissLoading();

                // If errorBody is null or lacks "message", the exception is caught and only
                // printed. The flag and loader are already reset, but no toast appears.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Reached only when the body was null or the response unsuccessful, since the success
        // branch returns first.
        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        game.betInProgress="no";
        game.progressHelper.dismissLoading();
        // Unlike the error branches, a network failure always shows the same fixed toast text.
        Toast.makeText(game, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}

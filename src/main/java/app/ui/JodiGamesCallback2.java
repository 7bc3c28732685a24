/*
 * Retrofit callback for the jodi games request. A successful, non-null body is passed to
 * JodiGamesEX.handleWalletResponse. A success with no body, or a non-2xx reply, is handled by
 * reading "message" from the error body's JSON and showing it as a long toast. The progress helper
 * is dismissed first on every path.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.JodiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class JodiGamesCallback2 implements Callback<String> {
    public final JodiGamesEX game;

    public JodiGamesCallback2(JodiGamesEX game) {
        this.game = game;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        game.progressHelper.dismissLoading();
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> response, Response<String> result) {

        System.out.println(result);
        game.progressHelper.dismissLoading();
        if (result.isSuccessful()) {
            String body;
            body = result.body();
            // Both return statements sit in this block, so only a successful non-null body skips
            // the final log line.
            if (body != null) {
                Log.i("onSuccess", result.body());
                String body1 = result.body();
                try {
                    JodiGamesEX.handleWalletResponse(game, body1);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            game.progressHelper.dismissLoading();
            System.out.println("dsegfff");
            JSONObject jSONObject;
            try {
                // The errorBody check avoids reading a missing body; JSON or read errors leave the
                // object null, and no toast is shown.
                jSONObject = result.errorBody() != null ? new JSONObject(result.errorBody().string()) : null;
            } catch (JSONException j) {
                j.printStackTrace();
                jSONObject = null;
            } catch (IOException j) {
                j.printStackTrace();
                jSONObject = null;
            }
            try {
                if (jSONObject != null) {
                    Toast.makeText(game, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException j) {
                j.printStackTrace();

            }
        } else {
            game.progressHelper.dismissLoading();
            try {
                System.out.println("dsegfff");
                // A missing error body, bad JSON or a missing "message" throws here; the catch
                // only logs it, so control still reaches the log line below.
                JSONObject jSONObject = new JSONObject(result.errorBody().string());
                Toast.makeText(game, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // Reached after a success with a null body and after every non-2xx reply, so the line
        // appears even when an error toast was shown.
        Log.i("onEmptyResponse", "Returned empty response");

    }


}

package app.ui;

import android.widget.Toast;

import com.pritador.project.ls.SangamGame;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sangam screen's wallet reply: the progress dialog closes; a body goes to SangamGame.onWalletResponse, otherwise the server's "message" is shown.
 */
public class SangamWalletCallback implements Callback<String> {
    public final SangamGame game;

    public SangamWalletCallback(SangamGame game) {
        this.game = game;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        game.progressDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            SangamGame.onWalletResponse(game, response.body());
            return;
        }
        try {
            Toast.makeText(game, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

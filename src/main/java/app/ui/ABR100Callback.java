package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.ls.ActivityABR100;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the bet response for ActivityABR100. A body goes to handleBidResponse; otherwise the
 * "message" from response.errorBody().string() is shown as a toast.
 */
public class ABR100Callback implements Callback<String>   {
    public final ActivityABR100 game;

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The stack trace is printed, the loader is closed and the bet status is reset.
        t.printStackTrace();
        game.bidStatus = "no";
        game.loader.dismissLoading();
        Toast.makeText(game, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String jsonResponse = response.body();
            if (jsonResponse == null) {
                // In onResponse, bidStatus is set back to "no" when the body is null and on an error status.
                game.bidStatus = "no";
                game.loader.dismissLoading();
                JSONObject json = null;
                try {
                    if (response.errorBody() != null) {
                        json = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (json != null) {
                        Toast.makeText(game, json.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                String serverResStr = response.body();
                try {
                    // Any exception thrown by handleBidResponse is printed and swallowed, so the
                    // loader is not dismissed here.
                    ActivityABR100.handleBidResponse(this.game, serverResStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            game.bidStatus = "no";
            game.loader.dismissLoading();
            try {
                game.loader.dismissLoading();
                JSONObject json = new JSONObject(response.errorBody().string());
                Toast.makeText(game, json.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ABR100Callback(ActivityABR100 abrGamesEX) {
        this.game = abrGamesEX;
    }
}

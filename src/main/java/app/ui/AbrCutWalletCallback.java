package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ABRCutGamesEX;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the wallet reply for ABRCutGamesEX. The loader is hidden first on every reply. A
 * non-empty successful body goes to onWalletResponse. Error bodies show the server's "message" as
 * a toast.
 */
public class AbrCutWalletCallback implements Callback<String> {

    public final ABRCutGamesEX activity;

    public AbrCutWalletCallback(ABRCutGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                final String json = response.body();
                try {
                    // Exceptions while processing the wallet JSON are caught and printed only.
                    ABRCutGamesEX.onWalletResponse(activity, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loader.dismissLoading();
                JSONObject jsonObj_ = null;
                try {
                    // Parsing and toasting are separate steps, each with its own catch.
                    jsonObj_ = new JSONObject(response.errorBody().string());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                // Any failure reading or parsing the error body is swallowed and no toast appears.
                JSONObject jsonObj_ = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A transport failure is only printed. The loader is not hidden on this path.
        t.printStackTrace();
    }
}

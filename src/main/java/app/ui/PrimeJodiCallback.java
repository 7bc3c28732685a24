package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.PrimeJodiGamesEX;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the bet response for PrimeJodiGamesEX. A body goes to handleBetResponse; otherwise the
 * "message" from response.errorBody().string() is shown as a toast.
 */
public class PrimeJodiCallback implements Callback<String> {
    public final PrimeJodiGamesEX activity;

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The stack trace is printed, the bet state is reset and loading is dismissed.
        t.printStackTrace();
        activity.betState = "no";
        activity.loadingHelper.dismissLoading();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String jsonResponse = response.body();
            if (jsonResponse == null) {
                // Within onResponse, betState is set back to "no" on this path and on an error status.
                activity.betState = "no";
                activity.loadingHelper.dismissLoading();
                System.out.println("dsegfff");
                JSONObject json = null;
                try {
                    json = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("onSuccess", jsonResponse);
                String serverResStr = response.body();

                try {
                    PrimeJodiGamesEX.handleBidResponse(this.activity, serverResStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the empty-response log, so that log runs only when the body
                // is null or response.isSuccessful() is false.
                return;
            }
        } else {
            activity.betState = "no";
            activity.loadingHelper.dismissLoading();
            try {
                activity.loadingHelper.dismissLoading();
                JSONObject json = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    public PrimeJodiCallback(PrimeJodiGamesEX primeJodiGamesEX) {
        this.activity = primeJodiGamesEX;
    }
}

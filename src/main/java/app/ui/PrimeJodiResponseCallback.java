package app.ui;

import android.util.Log;

import com.pritador.project.sg.PrimeJodiGamesEX;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes a successful response body to PrimeJodiGamesEX.handleDatesResponse. Errors from it are printed, not
 * rethrown.
 */
public class PrimeJodiResponseCallback implements Callback<String> {

    public final PrimeJodiGamesEX activity;

    public PrimeJodiResponseCallback(PrimeJodiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() == null) {
                // a successful response without a body is not passed on
                return;
            }
            String body = response.body();
            Log.i("onSuccess", body);
            try {
                PrimeJodiGamesEX.handleDatesResponse(activity, body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // an unsuccessful response only prints a NullPointerException trace
            try {
                throw new NullPointerException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Transport failures are only printed, and nothing on screen changes.
        t.printStackTrace();
    }
}

package app.ui;

import android.util.Log;

import com.pritador.project.sg.PrimeJodiGamesEX;

/**
 * Passes a successful response body to PrimeJodiGamesEX.loadDates. Errors from it are printed, not
 * rethrown.
 */
public class PrimeJodiResponseCallback implements ga.d_2<String> {

    public final PrimeJodiGamesEX activity;

    public PrimeJodiResponseCallback(PrimeJodiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b == null) {
                // a successful response without a body ends in a NullPointerException
                throw new NullPointerException();
            }
            String body = response.b;
            Log.i("onSuccess", body);
            try {
                PrimeJodiGamesEX.loadDates(activity, body);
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
    public void a(ga.b<String> call, Throwable t) {
        // Transport failures are only printed, and nothing on screen changes.
        t.printStackTrace();
    }
}

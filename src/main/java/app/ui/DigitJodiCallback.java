package app.ui;

import android.util.Log;

import com.pritador.project.sg.ActivityDigitBasedJodi;

/**
 * Passes a non-null reply to ActivityDigitBasedJodi.onDatesResponse when response.b() is true.
 */
public class DigitJodiCallback implements ga.d_2<String> {

    public final ActivityDigitBasedJodi activity;

    public DigitJodiCallback(ActivityDigitBasedJodi activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Failures are only logged.
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (!response.b()) {
            try {
                // always ends in a NullPointerException
                throw null;
            } catch (Exception e) {
                // The exception is only logged, so the activity gets nothing in this case.
                e.printStackTrace();
            }

        } else {
            if (response.b != null) {
                Log.i("onSuccess", response.b);

                String jsonResponse = response.b;
                try {
                    // Exceptions from onDatesResponse are logged, not rethrown.
                    ActivityDigitBasedJodi.onDatesResponse(activity, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // always ends in a NullPointerException
                throw null;
            }
        }
    }

}

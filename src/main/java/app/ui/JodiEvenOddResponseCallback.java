/*
 * Callback for the dates request of ActivityJodiEvenOdd: only a successful response with a
 * non-null body reaches ActivityJodiEvenOdd.handleDatesResponse. Null bodies, error statuses and
 * failures are only printed, so nothing is shown to the user and no loader is touched here.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.pritador.project.sg.ActivityJodiEvenOdd;

/**
 * Passes a successful dates response to ActivityJodiEvenOdd.handleDatesResponse.
 */
public class JodiEvenOddResponseCallback implements Callback<String> {
    public final ActivityJodiEvenOdd activity;

    public JodiEvenOddResponseCallback(ActivityJodiEvenOdd activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String result = response.body();
            if (result != null) {
                try {
                    ActivityJodiEvenOdd.handleDatesResponse(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null body is only printed.
                new NullPointerException().printStackTrace();
            }
        } else {
            try {
                // An error status is reported by throwing and catching a NullPointerException,
                // which only prints a stack trace; the error body is never read.
                throw new NullPointerException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}

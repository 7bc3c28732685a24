/*
 * Retrofit callback for a string reply: failures, error statuses and empty bodies are only printed
 * as stack traces, and a usable body goes to the activity.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.pritador.project.sg.ActivityDigitBasedJodi;

/**
 * Passes a non-null reply to ActivityDigitBasedJodi.onDatesResponse when response.isSuccessful() is true.
 */
public class DigitJodiCallback implements Callback<String> {

    public final ActivityDigitBasedJodi activity;

    public DigitJodiCallback(ActivityDigitBasedJodi activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Network or conversion failures are only printed; the activity is not notified.
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) {
            try {
                // always ends in a NullPointerException
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (response.body() != null) {
                // Logs the raw body under the tag onSuccess before it is handed on.
                Log.i("onSuccess", response.body());

                String jsonResponse = response.body();
                try {
                    // onDatesResponse is static and takes the activity as its first argument;
                    // anything it throws is caught and printed, so the callback never propagates
                    // it.
                    ActivityDigitBasedJodi.onDatesResponse(activity, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // always ends in a NullPointerException
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}

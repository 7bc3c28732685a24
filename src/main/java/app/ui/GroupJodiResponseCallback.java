/*
 * Retrofit callback for a string request made by ActivityGroupJodi. Only a successful status with
 * a non-null body reaches the activity's handler. Every other outcome is only logged or printed,
 * and the screen itself is not updated.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.pritador.project.ls.ActivityGroupJodi;

/**
 * Passes a non-null body to ActivityGroupJodi.handleDatesResponse; any exception from it is printed and
 * swallowed.
 */
public class GroupJodiResponseCallback implements Callback<String> {
    public final ActivityGroupJodi activity;

    public GroupJodiResponseCallback(ActivityGroupJodi activity) { this.activity = activity; }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                {
                    // The full body is logged at info level before it is handed on.
                    Log.i("onSuccess", response.body());
                    String jsonResponse2 = response.body();
                    try {
                        ActivityGroupJodi.handleDatesResponse(activity, jsonResponse2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                // An empty body is not handled; it is only logged here
                Log.w("onSuccess", "Empty response body");
            }
        } else {
            // On an error status a NullPointerException is thrown and caught straight away, so the
            // only visible effect is a printed stack trace; the error body is never read.
            try {
                throw new NullPointerException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        // Network or conversion failures are printed only; the activity is not told.
        throwable.printStackTrace();
    }
}

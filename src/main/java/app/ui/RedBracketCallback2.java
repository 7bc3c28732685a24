package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.pritador.project.sg.ActivityRedBracket;

import java.util.Objects;

public class RedBracketCallback2 implements Callback<String> {
    public final ActivityRedBracket activity;

    public RedBracketCallback2(ActivityRedBracket activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // Here the NullPointerException is caught and printed, so onResponse returns normally.
            if (response.body() == null) {
                try {
                    // this path always ends in a NullPointerException
                    Objects.requireNonNull(activity);
                    throw new NullPointerException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("onSuccess", response.body());

                try {
                    String walletResponse = response.body();
                    // The raw body goes to loadDates. Its exceptions are only printed.
                    ActivityRedBracket.loadDates(activity, walletResponse);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else {
            // Here the exception is caught and printed, so onResponse returns normally.
            try {
                // this path always ends in a NullPointerException
                Objects.requireNonNull(activity);
                throw new NullPointerException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures are only printed.
     */
    @Override
    public void onFailure(Call<String> call, Throwable e) {
        e.printStackTrace();
    }
}

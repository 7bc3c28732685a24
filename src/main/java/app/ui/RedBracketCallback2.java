package app.ui;

import android.util.Log;

import com.pritador.project.sg.ActivityRedBracket;

import java.util.Objects;

public class RedBracketCallback2 implements ga.d_2<String> {
    public final ActivityRedBracket activity;

    public RedBracketCallback2(ActivityRedBracket activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            // Here the NullPointerException is not caught, so it propagates out of b.
            if (response.b == null) {
                // this path always ends in a NullPointerException
                Objects.requireNonNull(activity);
                throw new NullPointerException();
            } else {
                Log.i("onSuccess", response.b);

                try {
                    String walletResponse = response.b;
                    // The raw body goes to loadDates. Its exceptions are only printed.
                    ActivityRedBracket.loadDates(activity, walletResponse);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else {
            // Here the exception is caught and printed, so b returns normally.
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
    public void a(ga.b<String> call, Throwable e) {
        e.printStackTrace();
    }
}

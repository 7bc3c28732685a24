package app.ui;

import com.pritador.project.sg.ActivityJodiEvenOdd;

/**
 * Passes a successful dates response to ActivityJodiEvenOdd.loadDates.
 */
public class JodiEvenOddResponseCallback implements ga.d_2<String> {
    public final ActivityJodiEvenOdd activity;

    public JodiEvenOddResponseCallback(ActivityJodiEvenOdd activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Only a successful, non-null body reaches loadDates. This class never dismisses a loader
        // on any path.
        if (response.b()) {
            String result = response.b;
            if (result != null) {
                try {
                    ActivityJodiEvenOdd.loadDates(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // This path always ends in a NullPointerException
                throw new NullPointerException();
            }
        } else {
            try {
                throw new NullPointerException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        // A network failure is only printed.
        throwable.printStackTrace();
    }
}

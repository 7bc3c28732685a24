package app.ui;

import android.util.Log;

import com.pritador.project.sg.ActivityJodiCount;

/**
 * Callback for the jodi count request. It hands a non-null body to
 * ActivityJodiCount.handleJodiResponse.
 */
public class JodiCountCallback2 implements ga.d_2<String> {
    public final ActivityJodiCount jodiCount;
    public JodiCountCallback2(ActivityJodiCount jodiCount) {
        this.jodiCount = jodiCount;
    }

    /**
     * A failed call is only printed; nothing on screen changes.
     */
    @Override
    public void a(final ga.b<String> call, final Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void b(final ga.b<String> call, final ga.n_2<String> response) {

        if (response.b()) {

            if (response.b == null) {
                // an empty body ends in a NullPointerException
                throw new NullPointerException();
            }
            Log.i("onSuccess", response.b);

            try {
                // Any exception thrown while handling the body is printed and not rethrown.
                ActivityJodiCount.handleJodiResponse(jodiCount, response.b);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // a failed response is only reported as a NullPointerException
            try {
                throw new NullPointerException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}

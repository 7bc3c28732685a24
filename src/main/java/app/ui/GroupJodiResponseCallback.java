package app.ui;

import android.util.Log;

import com.pritador.project.sg.ActivityGroupJodi;

/**
 * Passes a non-null body to ActivityGroupJodi.handleResponse; any exception from it is printed and
 * swallowed.
 */
public class GroupJodiResponseCallback implements ga.d_2<String> {
    public final ActivityGroupJodi activity;

    public GroupJodiResponseCallback(ActivityGroupJodi activity) { this.activity = activity; }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b != null) {
                {
                    // The full body is logged before it is handled.
                    Log.i("onSuccess", (String) response.b);
                    String jsonResponse2 = (String) response.b;
                    try {
                        ActivityGroupJodi.handleResponse(activity, jsonResponse2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                // An empty body is not handled and fails here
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

    /**
     * Failures here are only printed; the user sees nothing.
     */
    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}

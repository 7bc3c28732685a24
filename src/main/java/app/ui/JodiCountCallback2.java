package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.pritador.project.ls.ActivityJodiCount;

/**
 * Callback for the jodi count request. It hands a non-null body to
 * ActivityJodiCount.handleDatesResponse.
 */
public class JodiCountCallback2 implements Callback<String> {
    public final ActivityJodiCount jodiCount;
    public JodiCountCallback2(ActivityJodiCount jodiCount) {
        this.jodiCount = jodiCount;
    }

    /**
     * A failed call is only printed; nothing on screen changes.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response.isSuccessful()) {

            if (response.body() == null) {
                // an empty body is not handled
                return;
            }
            Log.i("onSuccess", response.body());

            try {
                // Any exception thrown while handling the body is printed and not rethrown.
                ActivityJodiCount.handleDatesResponse(jodiCount, response.body());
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

/*
 * Handles the highest winners reply. It closes the screen's progress dialog, decodes the trimmed
 * successful body with a new ValueEncoder and passes the text to
 * ActivityHighestWinners.loadHighestWinners.
 */
package t8;

import com.pritador.project.ls.ActivityHighestWinners;

import core.ValueEncoder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The highest winners reply: decodes the encoded body and hands it to ActivityHighestWinners.loadHighestWinners. */
public class WinnersCallback implements Callback<String> {
    public final ActivityHighestWinners activity;

    public WinnersCallback(ActivityHighestWinners activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Closed on every reply, before the status check.
        activity.pgDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            // A new encoder is made per reply rather than passed in; a null body or HTTP error
            // skips loading.
            ActivityHighestWinners.loadHighestWinners(activity, new String(new ValueEncoder().decode(response.body().trim())));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Network failures close the dialog and are only printed, leaving the list empty.
        activity.pgDialog.dismissLoading();
        t.printStackTrace();
    }
}

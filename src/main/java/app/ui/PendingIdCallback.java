/*
 * Passes a successful open-bids body to PendingFragment.loadGames. Non-2xx replies and null bodies
 * are ignored, and failures only print their stack trace.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the open bids ("pending") reply to PendingFragment.loadGames. */
public class PendingIdCallback implements Callback<String> {
    public final PendingFragment host;

    public PendingIdCallback(PendingFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Both checks must pass, so loadGames never receives null.
        if (response.isSuccessful() && response.body() != null) {
            PendingFragment.loadGames(host, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // No message is shown to the user.
        t.printStackTrace();
    }
}

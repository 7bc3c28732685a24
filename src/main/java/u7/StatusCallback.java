package u7;

import com.pritador.project.ls.SplashScreen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the app-status reply to the splash screen. A failed request is only printed, and the
 * splash stays up.
 */
public class StatusCallback implements Callback<String> {
    public final SplashScreen screen;

    public StatusCallback(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            SplashScreen.handleStatusResponse(screen, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

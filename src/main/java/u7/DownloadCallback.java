package u7;

import com.pritador.project.ls.SplashScreen;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers the app-info request that follows a finished download: once the server has answered,
 * the downloaded APK goes to the installer.
 */
public class DownloadCallback implements Callback<String> {
    public final SplashScreen screen;
    public final File apk;

    public DownloadCallback(SplashScreen screen, File apk) {
        this.screen = screen;
        this.apk = apk;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            screen.installApk(apk);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

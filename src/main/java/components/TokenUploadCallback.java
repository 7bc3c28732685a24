package components;

import android.util.Log;

import com.pritador.project.ls.MyFirebaseMessagingService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers the upload of a new push token: the server's reply and failures are only logged.
 */
public class TokenUploadCallback implements Callback<String> {
    public final MyFirebaseMessagingService service;

    public TokenUploadCallback(MyFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Log.i("TokenUpload", "" + response.body());
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularNonFavoritePana;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wallet reply of the non-favorite pana screen. A body goes to ActivityRegularNonFavoritePana.handleWalletResponse; otherwise the "message" of the error body is shown.
 */
public class NonFavoritePanaCallback implements Callback<String> {
    public final ActivityRegularNonFavoritePana activity;

    public NonFavoritePanaCallback(ActivityRegularNonFavoritePana activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            ActivityRegularNonFavoritePana.handleWalletResponse(activity, response.body());
            return;
        }
        try {
            Toast.makeText(activity, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismissLoading();
        t.printStackTrace();
    }
}

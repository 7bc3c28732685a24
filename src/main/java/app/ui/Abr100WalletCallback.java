package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.ls.ActivityABR100;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the wallet result for ActivityABR100. It checks cases in order with early returns: first
 * response.isSuccessful() being false, then a null response.body(), then the normal body.
 */
public class Abr100WalletCallback implements Callback<String> {
    public final ActivityABR100 activity;

    public Abr100WalletCallback(ActivityABR100 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismissLoading();

        // When response.isSuccessful() is false, any message comes from the JSON in response.errorBody().
        if (!response.isSuccessful()) {
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // A null body with a true response.isSuccessful() still reads its message from response.errorBody().
        if (response.body() == null) {
            activity.loader.dismissLoading();
            JSONObject jObjError = null;
            try {
                jObjError = new JSONObject(response.errorBody().string());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // noinspection ConstantConditions
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        try {
            // Reached only when response.isSuccessful() is true and response.body() is non-null. Handler
            // exceptions are printed, not rethrown.
            ActivityABR100.handleWalletResponse(activity, response.body());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Only prints the stack trace; the loader is not dismissed here.
        t.printStackTrace();
    }
}

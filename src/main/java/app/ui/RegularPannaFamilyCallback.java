package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularPannaFamily;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response for ActivityRegularPannaFamily. A body goes to handleResponse; otherwise
 * the "message" from response.errorBody().string() is shown as a toast.
 */
public class RegularPannaFamilyCallback implements Callback<String> {
    public final ActivityRegularPannaFamily activity;

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The stack trace is printed, progress is closed and the failure is shown.
        t.printStackTrace();
        activity.loadingHelper.dismissLoading();
        Toast.makeText(activity, "Request failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed first, so every path through this method closes the dialog.
        activity.loadingHelper.dismissLoading();
        if (response.isSuccessful()) {
            String jsonResponse = response.body();
            if (jsonResponse == null) {
                JSONObject json = null;
                try {
                    json = new JSONObject(response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This log is written only when response.isSuccessful() is true and the body is null.
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                String serverResStr = response.body();
                try {
                    ActivityRegularPannaFamily.onPannaFamilyResponse(this.activity, serverResStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject json = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public RegularPannaFamilyCallback(ActivityRegularPannaFamily activityRegularPannaFamily) {
        this.activity = activityRegularPannaFamily;
    }

}

package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularPannaFamily;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the string response for ActivityRegularPannaFamily. Every branch returns or ends the
 * method, and no "onEmptyResponse" log is written.
 */
public class RegularPannaFamilyResponseCallback implements Callback<String> {
    public final ActivityRegularPannaFamily activity;

    public RegularPannaFamilyResponseCallback(ActivityRegularPannaFamily activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) {
            try {
                // The loader is hidden before parsing, so it closes even when response.errorBody().string() is
                // not valid JSON.
                activity.loadingHelper.dismissLoading();
                JSONObject json = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, json.getString("message"), 1).show();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // This is reached only when response.isSuccessful() is true.
        String responseData = response.body();
        if (responseData != null) {
            try {
                ActivityRegularPannaFamily.onDatesResponse(activity, responseData);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // A null body still tries to show the "message" from response.errorBody().string() after hiding the
        // loader, when there is an error body.
        activity.loadingHelper.dismissLoading();
        if (response.errorBody() == null) {
            return;
        }
        JSONObject errorJson = null;
        try {
            errorJson = new JSONObject(response.errorBody().string());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            Toast.makeText(activity, errorJson.getString("message"), 1).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

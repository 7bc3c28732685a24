/*
 * Handles the bazar-list reply. It dismisses the loader, logs a successful body and passes it to
 * the activity's static onWalletResponse. Other outcomes try to toast the "message" field of the
 * error body. Network failures print the throwable, dismiss the loader and show a fixed
 * network-error toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineBazarList;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback that handles the response for the StarLine bazar list screen.
 */
public class StarLineBazarListCallback implements Callback<String> {

    public final ActivityStarLineBazarList activity;

    public StarLineBazarListCallback(ActivityStarLineBazarList activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        activity.loader.dismiss();
        // The loader is already dismissed above, so every branch below starts with it closed.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String s = response.body();
                try {
                    // Both outcomes return, so the empty-response log below runs only for a
                    // missing body or when response.isSuccessful() is false.
                    ActivityStarLineBazarList.onWalletResponse(activity, s);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject obj = null;
                try {
                    // A missing error body becomes "{}", which parses to an empty object.
                    // getString("message") on it throws JSONException, which is caught below, so
                    // no toast appears.
                    obj = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                // A null error body throws here and is caught by the broad catch, which skips the
                // toast.
                JSONObject obj = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Failures are printed, the loader is closed and the user is told.
        t.printStackTrace();
        activity.loader.dismiss();
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}

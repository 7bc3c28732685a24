/*
 * Receives the String reply of ActivityStarLineChoicePanna's wallet request. The reply is printed
 * and the loader hidden first, and a successful body is logged and passed to handleWalletResponse.
 * Other replies show the "message" of the JSON error body as a long toast when it can be read. A
 * transport failure hides the loader and shows a fixed network toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineChoicePanna;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineChoicePannaCallback implements Callback<String> {

    public final ActivityStarLineChoicePanna activity;

    public StarLineChoicePannaCallback(ActivityStarLineChoicePanna activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call,
                           Response<String> response) {
        System.out.println(response);
        activity.loader.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                final String respo = response.body();
                try {
                    // Exceptions from the screen's handler are printed and dropped.
                    ActivityStarLineChoicePanna.handleWalletResponse(activity, respo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loader.dismissLoading();
                JSONObject jsonObj_ = null;
                try {
                    // A null error body is replaced by "{}", which parses but has no "message"
                    // key. getString then throws JSONException, which is caught, and no toast
                    // appears.
                    jsonObj_ = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                    Toast.makeText(activity, jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                // Here a null error body isn't replaced; the general catch handles it along with
                // any parse failure.
                JSONObject jsonObj_ = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }

    }

    @Override
    public void onFailure(Call<String> call,
                          Throwable t) {
        // A transport failure is printed, the loader hidden and the user told.
        t.printStackTrace();
        activity.loader.dismissLoading();
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }

}

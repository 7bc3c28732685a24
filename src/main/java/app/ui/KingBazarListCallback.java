/*
 * Handles the Retrofit reply for the king bazar list screen. It prints the response and dismisses
 * activity.loadingDialog before checking the outcome. A successful reply with a body is passed on
 * and the method returns. Any other reply parses the error body as JSON and shows its "message"
 * field as a long toast. A transport failure shows a fixed "Network error" toast instead.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ActivityKingBazarList;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply for the king bazar list. A non-null resp.body() goes to
 * ActivityKingBazarList.handleResponse.
 */
public class KingBazarListCallback implements Callback<String> {
    public final ActivityKingBazarList activity;

    public KingBazarListCallback(ActivityKingBazarList activityKingBazarList) {
        activity = activityKingBazarList;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> resp) {
        System.out.println(resp);
        // Dismissing here means every response, successful or not, closes the loading dialog. The
        // later dismissLoading calls repeat this.
        activity.loadingDialog.dismissLoading();
        if (resp.isSuccessful()) {
            String responseBody = resp.body();
            if (responseBody != null) {
                Log.i("onSuccess", responseBody);
                try {
                    ActivityKingBazarList.handleBazarsResponse(activity, resp.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the empty-response log at the end of the method, which
                // every other reply path reaches.
                return;
            } else {
                // Empty body: show the message from the error body
                activity.loadingDialog.dismissLoading();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // Both a JSON parse error and an IOException from reading the body leave
                    // jObjError null. The toast step below then skips showing anything.
                    if (resp.errorBody() != null) jObjError = new JSONObject(resp.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loadingDialog.dismissLoading();
            try {
                activity.loadingDialog.dismissLoading();
                // Any exception from reading or parsing the error body, or a missing "message"
                // key, is printed, and no toast appears.
                JSONObject jObjError = new JSONObject(resp.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        // Prints the throwable, closes the dialog and tells the user.
        throwable.printStackTrace();
        activity.loadingDialog.dismissLoading();
        Toast.makeText(activity, "Network error", Toast.LENGTH_LONG).show();
    }
}

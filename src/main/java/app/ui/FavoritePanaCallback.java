/*
 * Handles the reply to a favourite-pana bet submission. A 2xx reply with a body goes to the
 * activity's static handleBetResponse. A 2xx reply with no body, a non-2xx reply and a transport
 * failure all set betStatus to "no" and dismiss the loading helper. The two reply error paths also
 * parse the error body as JSON and toast its "message" field.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularFavoritePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoritePanaCallback implements Callback<String> {
    public final ActivityRegularFavoritePana activity;

    public FavoritePanaCallback(ActivityRegularFavoritePana pana) {
        this.activity = pana;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String body = response.body();
            if (body == null) {
                // submitFlag goes back to "no" on an empty success body, as on the non-2xx
                // path.
                activity.betStatus = "no";
                activity.loadingHelper.dismissLoading();
                JSONObject jSONObject = null;
                try {
                    // When there is no error body, an empty JSON object is parsed instead, so
                    // getString("message") below throws JSONException and no toast is shown.
                    jSONObject = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            try {
                // This path neither dismisses the loading helper nor resets betStatus itself, and
                // any exception from the handler is only logged.
                ActivityRegularFavoritePana.handleBetResponse(activity, body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.betStatus = "no";
            activity.loadingHelper.dismissLoading();
            try {
                activity.loadingHelper.dismissLoading();
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        // Transport failures are logged, the spinner is dismissed and submitFlag goes back to "no".
        th.printStackTrace();
        activity.betStatus = "no";
        activity.loadingHelper.dismissLoading();
    }
}

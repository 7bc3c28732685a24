/*
 * Handles the reply to a group jodi request, closing the progress dialog first on every reply and
 * on failure. A 2xx reply with a body goes to the activity's static handleJodiResponse. A 2xx
 * reply without a body, or a non-2xx reply, has its error body parsed as JSON and its "message"
 * toasted, with any read or parse error only logged. A transport failure shows a toast built from
 * "onFailure " and the throwable's message.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ActivityGroupJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupJodiCallback implements Callback<String> {
    public final ActivityGroupJodi activity;

    public GroupJodiCallback(ActivityGroupJodi jodi) {
        this.activity = jodi;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismissLoading();
        if (response.isSuccessful()) {
            String body = response.body();
            if (body == null) {
                JSONObject jSONObject = null;
                try {
                    jSONObject = new JSONObject(response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // When the parse above failed, jSONObject is still null and this call throws;
                    // the catch logs it and no toast is shown.
                    Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
                return;
            }
            try {
                ActivityGroupJodi.handleJodiResponse(activity, body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        activity.progressDialog.dismissLoading();
        Toast.makeText(activity, new StringBuilder("onFailure ").append(th.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}

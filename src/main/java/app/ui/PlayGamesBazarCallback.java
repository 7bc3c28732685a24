/*
 * Loads the bazar days text. On a successful status the body is parsed as JSON: a "Code" of "200"
 * puts data.bazar into the activity's daysText, and any other code shows the reply's "message" as
 * a toast. Transport failures toast their message, and unsuccessful statuses do nothing.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ActivityRegularBazarGames;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayGamesBazarCallback implements Callback<String> {
    public final ActivityRegularBazarGames activity;

    public PlayGamesBazarCallback(ActivityRegularBazarGames activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            Log.e("DAYS", "response: " + response.body());
            Log.i("onSuccess", response.body());

            try {
                // Convert String to json object
                JSONObject json = new JSONObject(response.body());
                // optString returns the value as text, so a numeric 200 and a string "200" both
                // match. A missing Code does not match and falls through to the message toast.
                String result = json.optString("Code");
                if (result.equals("200")) {
                    JSONObject data = json.getJSONObject("data");
                    String bazar = data.getString("bazar");
                    activity.daysText.setText(bazar);
                } else {
                    Toast.makeText(activity, "" + json.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Toast.makeText(activity, "onFailure " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.PlayGames;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayGamesBazarCallback implements ga.d_2<String> {
    public final PlayGames activity;

    public PlayGamesBazarCallback(PlayGames activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            Log.e("DAYS", "response: " + response.b);
            Log.i("onSuccess", response.b);

            // A body that is not JSON, or that lacks data.bazar, is only printed. The bazar text
            // then stays unchanged.
            try {
                // Convert String to json object
                JSONObject json = new JSONObject(response.b);
                // optString turns a numeric 200 into "200", so both a string and a number match.
                String result = json.optString("Code");
                if (result.equals("200")) {
                    JSONObject data = json.getJSONObject("data");
                    String bazar = data.getString("bazar");
                    activity.bazarText.setText(bazar);
                } else {
                    // Any other code shows the server's "message". If that field is missing, the
                    // toast is empty.
                    Toast.makeText(activity, "" + json.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // The throwable's message is shown raw after "onFailure ".
        Toast.makeText(activity, "onFailure " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

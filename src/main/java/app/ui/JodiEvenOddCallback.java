package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityJodiEvenOdd;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the bet response for ActivityJodiEvenOdd. On failure it prints the stack trace, resets betState and dismisses the loader.
 */
public class JodiEvenOddCallback implements Callback<String> {

    public final ActivityJodiEvenOdd activity;

    public JodiEvenOddCallback(ActivityJodiEvenOdd   activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        this.activity.betState = "no";
        this.activity.loader.dismissLoading();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String str = response.body();
            if (str == null) {
                // In onResponse, betState goes back to "no" on the null-body path and on an error
                // status; the success path leaves it to the handler.
                this.activity.betState = "no";
                this.activity.loader.dismissLoading();
                JSONObject jSONObject2 = null;
                try {
                    // The message comes from response.errorBody().string() parsed as JSON. If parsing fails,
                    // jSONObject2 stays null.
                    if (response.errorBody() != null) {
                        jSONObject2 = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(this.activity, jSONObject2.getString("message"), 1).show();
                    // Both branches return, so the bet handler below is reached only when str is
                    // non-null.
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            try {
                // The loader is not dismissed here before the handler runs.
                ActivityJodiEvenOdd.handleBidResponse(this.activity, str);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return;
        }
        this.activity.betState = "no";
        this.activity.loader.dismissLoading();
        try {
            this.activity.loader.dismissLoading();
            JSONObject jSONObject3 = new JSONObject(response.errorBody().string());
            Toast.makeText(this.activity, jSONObject3.getString("message"), 1).show();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}

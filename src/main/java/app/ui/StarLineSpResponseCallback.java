/*
 * Handles the bid reply for an ActivityStarLineSPMotor screen. The loader is closed at the start
 * of every reply. A successful reply with a body then goes to
 * ActivityStarLineSPMotor.handleBidResponse, while error replies parse their error body as JSON
 * and show its "message" as a toast. Network failures are printed and close the loader without
 * telling the user.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineSPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarLineSpResponseCallback implements Callback<String> {
    public final ActivityStarLineSPMotor activity;
    public StarLineSpResponseCallback(ActivityStarLineSPMotor activity) {
        this.activity = activity; }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        this.activity.loader.dismissLoading();
        // When response.isSuccessful() is false, the JSON in response.errorBody().string() supplies the message to show.
        if (!response.isSuccessful()) {
            this.activity.loader.dismissLoading();

            try {
                this.activity.loader.dismissLoading();
                // If errorBody is null, or is not JSON with a "message" key, the exception falls
                // to the broad catch and is only printed.
                JSONObject jObj = new JSONObject(response.errorBody().string());
                Toast.makeText(this.activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.body() != null) {
            String body = response.body();

            try {
                // Any exception thrown while the body is handled, not only a JSON error, is caught
                // and printed, so a bad reply leaves the screen as it is.
                ActivityStarLineSPMotor.handleBidResponse(this.activity, body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.activity.loader.dismissLoading();

            try {
                // This is reached when response.isSuccessful() is true but response.body() is null. The message
                // still comes from response.errorBody().string().
                if (response.errorBody() != null) {
                    JSONObject js = new JSONObject(response.errorBody().string());
                    Toast.makeText(this.activity, js.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Failures are printed and the loader is closed.
        t.printStackTrace();
        this.activity.loader.dismissLoading();
    }
}

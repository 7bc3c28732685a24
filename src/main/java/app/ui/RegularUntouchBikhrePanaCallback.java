package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the bid result for ActivityRegularUntouchBikhrePana. On failure it resets submitting,
 * closes the loader and shows the error.
 */
public class RegularUntouchBikhrePanaCallback implements Callback<String> {

    public final ActivityRegularUntouchBikhrePana activity;

    public RegularUntouchBikhrePanaCallback(ActivityRegularUntouchBikhrePana   activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        this.activity.submitting = "no";
        this.activity.loader.dismissLoading();
        Toast.makeText(this.activity, String.valueOf(th.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        JSONObject jSONObject2 = null;
        if (response.isSuccessful()) {
            // With a body, the result goes to handleBidResult. The loader is not dismissed on this
            // path here.
            if (response.body() != null) {
                try {
                    ActivityRegularUntouchBikhrePana.onBidResponse(this.activity, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // In onResponse, submitting is reset to "no" when response.isSuccessful() is true and the body is null,
                // and when it is false. A body leaves it to onBidResponse.
                this.activity.submitting = "no";
                this.activity.loader.dismissLoading();
                try {
                    // The message comes from response.errorBody().string() as JSON. A parse failure leaves
                    // jSONObject2 null.
                    if (response.errorBody() != null) {
                        jSONObject2 = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                try {
                    if (jSONObject2 != null) {
                        Toast.makeText(this.activity, jSONObject2.getString("message"), Toast.LENGTH_LONG).show();
                    }
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    return;
                }
            }
        } else {
            // When response.isSuccessful() is false, the loader is dismissed and the "message" field of the
            // error JSON is toasted.
            this.activity.submitting = "no";
            this.activity.loader.dismissLoading();
            try {
                this.activity.loader.dismissLoading();
                jSONObject2 = new JSONObject(response.errorBody().string());
                Toast.makeText(this.activity, jSONObject2.getString("message"), 1).show();
            } catch (Exception e6) {
                e6.printStackTrace();
            }
        }
    }
}

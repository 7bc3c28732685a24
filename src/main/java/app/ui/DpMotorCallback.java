/*
 * Retrofit callback that routes the string reply of a request made by ActivityDPMotor. A body is
 * logged and passed to handleDatesResponse. The other onResponse outcomes dismiss the activity's
 * loading helper and toast the server's "message". onFailure only prints the throwable.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityDPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DpMotorCallback implements Callback<String> {

    public final ActivityDPMotor activity;

    public DpMotorCallback(ActivityDPMotor   activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Three outcomes: response.isSuccessful() false, true with a null body, or true with a body. Only the
        // last one reaches handleDatesResponse.
        if (response.isSuccessful()) {
            String str = response.body();
            if (str == null) {
                // The loader is closed before the error body is read, so it does not stay up if
                // parsing fails.
                this.activity.loadingHelper.dismissLoading();
                System.out.println("dsegfff");
                JSONObject jSONObject = null;
                try {
                    // The error text is read from response.errorBody().string() as JSON under the key "message".
                    // A parse failure leaves jSONObject null.
                    if (response.errorBody() != null) {
                        jSONObject = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Because of this null guard, a missing or unparsable error body ends with
                    // only the log line.
                    if (jSONObject != null) {
                        Toast.makeText(this.activity, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
                return;
            }
            Log.i("onSuccess", str);
            try {
                // This callback does not dismiss the loader on this path. Exceptions from
                // handleDatesResponse are printed and swallowed.
                ActivityDPMotor.handleDatesResponse(this.activity, response.body());
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return;
        }
        try {
            this.activity.loadingHelper.dismissLoading();
            // errorBody() is dereferenced directly. A null body, bad JSON or a missing "message"
            // key all land in the catch and show no toast.
            JSONObject jSONObject3 = new JSONObject(response.errorBody().string());
            Toast.makeText(this.activity, jSONObject3.getString("message"), 1).show();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}

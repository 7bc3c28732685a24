package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivitySPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives a String body and hands it to ActivitySPMotor.handleWalletResponse. Failures show the
 * "message" key of the JSON in response.errorBody().string().
 */
public class SPMotorCallback implements Callback<String> {
    public final ActivitySPMotor activity;

    public SPMotorCallback(ActivitySPMotor activity) {
        this.activity = activity;
    }

    // Handles the server response.
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);

        // This runs before any branch, so loadingHelper.dismissLoading() is called on every response. The
        // branches call it again.
        activity.loadingHelper.dismissLoading();

        if (response.isSuccessful()) {

            // Here response.isSuccessful() is true but the body is null, so the message comes from
            // response.errorBody().string().
            if (response.body() == null) {
                activity.loadingHelper.dismissLoading();
                try {
                    if (response.errorBody() != null) {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {

                String body = response.body();
                Log.i("onSuccess", body);
                try {

                    String result = response.body();

                    // Exceptions from handleWalletResponse are caught and printed. Nothing is
                    // shown to the user from here.
                    ActivitySPMotor.handleWalletResponse(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This return keeps the "onEmptyResponse" log for the error paths only.
                return;
            }
        } else {
            activity.loadingHelper.dismissLoading();
            try {
                activity.loadingHelper.dismissLoading();
                JSONObject errorObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");

    }

    // Handles a failed request.
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loadingHelper.dismissLoading();
        Toast.makeText(activity, t.toString(), Toast.LENGTH_LONG).show();
    }
}

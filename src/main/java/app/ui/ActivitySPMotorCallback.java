/*
 * Handles the dates reply for ActivitySPMotor. A 2xx body is logged and passed to
 * ActivitySPMotor.handleDatesResponse. All other outcomes dismiss loadingHelper and show a long
 * toast when a message can be obtained, and transport failures also get a toast.
 */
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
 * SP motor response. A string body goes to handleDatesResponse. Otherwise the "message" field from
 * response.errorBody().string() is toasted.
 */
public class ActivitySPMotorCallback implements Callback<String> {

    public final ActivitySPMotor activity;

    public ActivitySPMotorCallback(ActivitySPMotor activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String bodyData = response.body();
            if (bodyData != null) {
                Log.i("onSuccess", response.body());
                // dates holds the same string as bodyData, because response.body() returns the
                // stored body on each call.
                String dates = response.body();
                try {
                    ActivitySPMotor.handleDatesResponse(activity, dates);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                JSONObject object = null;
                // Dismissed ahead of the error-body work, so it happens even if that work throws.
                activity.loadingHelper.dismissLoading();
                System.out.println("dsegfff");
                try {
                    // object stays null if there is no error body or if reading or parsing it
                    // fails, and the next block checks for null before toasting.
                    if (response.errorBody() != null) object = new JSONObject(response.errorBody().string());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try{
                    // An error body {"message":"Closed"} toasts Closed; a body lacking "message"
                    // throws JSONException, which is caught below.
                    if (object != null) Toast.makeText(activity, object.getString("message"), Toast.LENGTH_LONG).show();}
                catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }

        } else {
            JSONObject jsonObject = null;
            try {
                // This comes before errorBody() is used, so a null error body cannot skip the
                // dismissal.
                activity.loadingHelper.dismissLoading();
                jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        activity.loadingHelper.dismissLoading();
        // throwable.toString() gives the exception class name plus its message, for example
        // java.net.SocketTimeoutException: timeout.
        Toast.makeText(activity, throwable.toString(), Toast.LENGTH_LONG).show();
    }
}

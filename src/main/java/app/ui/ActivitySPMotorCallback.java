package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivitySPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SP motor response. A string body goes to handleDatesResponse. Otherwise the "message" field from
 * response.c.z() is toasted.
 */
public class ActivitySPMotorCallback implements ga.d_2<String> {

    public final ActivitySPMotor activity;

    public ActivitySPMotorCallback(ActivitySPMotor activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            String bodyData = (String) response.b;
            if (bodyData != null) {
                Log.i("onSuccess", (String) response.b);
                String dates = (String) response.b;
                try {
                    ActivitySPMotor.handleDatesResponse(activity, dates);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                JSONObject object = null;
                // Dismissed before the error body is read, so the loader closes even when parsing
                // fails.
                activity.loadingHelper.dismissLoading();
                System.out.println("dsegfff");
                try {
                    object = new JSONObject(response.c.z());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try{
                    Toast.makeText(activity, object.getString("message"), Toast.LENGTH_LONG).show();}
                catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }

        } else {
            JSONObject jsonObject = null;
            try {
                // First in the try, so the dismiss happens before reading the error body can
                // throw.
                activity.loadingHelper.dismissLoading();
                jsonObject = new JSONObject(response.c.z());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}

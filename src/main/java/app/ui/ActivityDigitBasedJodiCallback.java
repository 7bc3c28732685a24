package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityDigitBasedJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Digit-based jodi list response. A string body goes to the list handler. Otherwise the "message"
 * field from response.c.z() is toasted.
 */
public class ActivityDigitBasedJodiCallback implements ga.d_2<String> {

    public final ActivityDigitBasedJodi activity;

    public ActivityDigitBasedJodiCallback(ActivityDigitBasedJodi activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Dismissed before any branch, so the loader closes whatever the response holds.
        activity.loadingDialog.dismissLoading();
        if (response.b()) {
            String body = (String) response.b;
            if (body != null) {
                try {
                    ActivityDigitBasedJodi.onJodiListResponse(activity, body);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject object = null;
                try {
                    object = new JSONObject(response.c.z());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, object.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response.c.z());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}

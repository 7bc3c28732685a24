/*
 * Callback for the state lookup. On success it parses the body as JSON and stores its "state"
 * string on the activity. On failure it shows a toast with the error message. Both paths first
 * dismiss the activity's loader.
 */
package app.payment.callback;

import utils.AppUtils;

import retrofit2.Callback;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Callback for the state request
 */

public class StateFetchCallback implements d_2<String> {
    public final PaymeroUserDetailsActivity activity;

    public StateFetchCallback(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b<String> call, Throwable t) {
        activity.loader.dismiss();
        Toast.makeText(activity, AppUtils.stringBuilder("onFailure : ").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(b<String> call, n_2<String> response) {
        activity.loader.dismiss();
        // A null body stops here, after the loader is closed, leaving the stored state unchanged.
        if (response.b == null)
            return;
        try {
            JSONObject jsonObject = new JSONObject(response.b);
            Log.d("PaymeroUserDetail", "onResponse: " + jsonObject);
            // A body without "state" throws JSONException, which is printed and leaves
            // activity.state unchanged.
            activity.state = jsonObject.getString("state");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Retrofit callback for ActivityJodiCount's bet request. It closes the activity's loading dialog
 * on every path except a 2xx reply with a body, where no dismissal is done here. A 2xx reply
 * without a body reads the error body and toasts its "message" field. A non-2xx reply does the
 * same without first checking that an error body exists. A network failure shows a fixed short
 * toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ActivityJodiCount;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends successful replies to ActivityJodiCount.handleBetResponse. All exceptions are printed, not
 * rethrown.
 */
public class JodiCountResponseCallback implements Callback<String> {

    /**
     * The activity serves as the toast context, supplies loadingDialog and is the argument to
     * handleBetResponse.
     */
    public final ActivityJodiCount activity;
    public JodiCountResponseCallback(ActivityJodiCount activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response.isSuccessful()) {
            // On success with a null body, the "message" field of the error body is shown as a long
            // toast.
            if (response.body() == null) {
                // requireNonNull throws NullPointerException if the activity is null. Nothing
                // catches it here, so it would escape onResponse.
                Objects.requireNonNull(activity).loadingDialog.dismissLoading();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        // A read or parse failure leaves jObjError null, and the toast step then
                        // does nothing.
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                // Logs the full body under the tag onSuccess before it is handled.
                Log.i("onSuccess", response.body());
                String jsonresponse = response.body();

                try {
                    ActivityJodiCount.handleBetResponse(activity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loadingDialog.dismissLoading();
            try {
                activity.loadingDialog.dismissLoading();
                // Any exception from reading or parsing the error body, including a missing
                // "message" key, is caught and printed. Then only the log line remains.
                JSONObject jObjError = new JSONObject(response.errorBody().string());

                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // On failure the stack trace prints, the loader is dismissed and a short toast is shown.
        t.printStackTrace();
        activity.loadingDialog.dismissLoading();
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles the jodi list reply for ActivityDigitBasedJodi. The loading dialog is closed first on
 * every outcome. A 2xx body is passed to ActivityDigitBasedJodi.onJodiListResponse, while HTTP
 * errors and transport failures end in a long toast when a message can be read.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityDigitBasedJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Digit-based jodi list response. A string body goes to the list handler. Otherwise the "message"
 * field from response.errorBody().string() is toasted.
 */
public class ActivityDigitBasedJodiCallback implements Callback<String> {

    public final ActivityDigitBasedJodi activity;

    public ActivityDigitBasedJodiCallback(ActivityDigitBasedJodi activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before any branch runs, so onJodiListResponse executes with the dialog already
        // closed and no later path has to dismiss it.
        activity.loadingDialog.dismissLoading();
        // isSuccessful is true for HTTP 200 to 299; a 404 or a 500 takes the else branch further
        // down.
        if (response.isSuccessful()) {
            String body = response.body();
            if (body != null) {
                try {
                    // An exception thrown while the handler processes the body is only printed;
                    // the user gets no toast for it.
                    ActivityDigitBasedJodi.onJodiListResponse(activity, body);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Reached when a 2xx reply has a null body. Both the read and the toast are
                // null-guarded, so a missing or non-JSON error body means no toast. An error body
                // {"message":"No data"} would toast No data.
                JSONObject object = null;
                try {
                    if (response.errorBody() != null) {
                        object = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (object != null) {
                        Toast.makeText(activity, object.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        activity.loadingDialog.dismissLoading();
        // String.valueOf turns a null throwable message into the text "null", so the toast always
        // has text.
        Toast.makeText(activity, String.valueOf(throwable.getMessage()), Toast.LENGTH_LONG).show();
    }
}

/*
 * Retrofit callback for a request made by ActivityRegularFavoritePana. A successful non-empty body
 * goes as a raw string to ActivityRegularFavoritePana.handleDatesResponse, and this callback does
 * not close the loading helper on that path. Every other response closes the helper and tries to
 * toast the "message" of the error JSON. A failure toasts the throwable's text.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularFavoritePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularFavoritePanaCallback implements Callback<String> {

    public final ActivityRegularFavoritePana activity;

    public RegularFavoritePanaCallback(ActivityRegularFavoritePana activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loadingHelper.dismissLoading();
        // The throwable's toString is used when getMessage is null, so the toast is never blank.
        Toast.makeText(activity, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() == null) {
                // A successful response with no body closes the dialog and toasts the error JSON's
                // "message" when an error body is present.
                activity.loadingHelper.dismissLoading();
                try {
                    if (response.errorBody() != null) {
                        JSONObject errorBody = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                String body = response.body();
                try {
                    // Exceptions from the handler are caught and printed, so a malformed body
                    // cannot crash the callback.
                    ActivityRegularFavoritePana.handleDatesResponse(activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                activity.loadingHelper.dismissLoading();
                // For a non-2xx status, a null error body or missing "message" throws inside this
                // try and the broad catch handles it, so the dialog is closed but no toast
                // appears.
                JSONObject errorBody = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

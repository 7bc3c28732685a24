/*
 * Completes a panna request on ActivityRegularChoicePanna. loadingDialog is dismissed at the start
 * of onResponse and in onFailure, so it closes on every outcome. A successful body is routed to
 * onPannaResponse; otherwise an error toast is built.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularChoicePanna;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes a panna reply. Body text goes to ActivityRegularChoicePanna.onPannaResponse; otherwise
 * the "message" from response.errorBody().string() is shown as a long toast.
 */
public class RegularChoicePannaCallback3 implements Callback<String> {
    public final ActivityRegularChoicePanna activity;

    public RegularChoicePannaCallback3(ActivityRegularChoicePanna pannaActivity) {
        this.activity = pannaActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String jsonResponse = response.body();
                try {
                    // Exceptions from onPannaResponse are caught and printed. A bad body therefore
                    // leaves the screen without an update, but with the loader already closed.
                    ActivityRegularChoicePanna.onPannaResponse(activity, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no error body, jObjError stays null and only the log below runs.
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException | IOException e) {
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
            }
        } else {
            try {
                // A null errorBody throws inside the try and is caught with the parse errors, so
                // no toast shows.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        // Falls back to toString() when the throwable has no message, so the toast always gets
        // some text.
        Toast.makeText(activity, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
        t.printStackTrace();
    }
}

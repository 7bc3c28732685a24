/*
 * Loads the dates for the 52 pana chart screen. A successful reply with a body goes to
 * ActivityRegular52PanaChart.loadDates. Other replies dismiss the progress dialog and show the
 * "message" field of the error JSON as a toast. A failed call only prints its stack trace.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegular52PanaChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class Regular52PanaCallback implements Callback<String> {
    public final ActivityRegular52PanaChart activity;

    public Regular52PanaCallback(ActivityRegular52PanaChart activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The success-with-body case skips this block and the else branch and falls through to the
        // loadDates call below, and on that path this callback does not dismiss the dialog itself.
        if (response.isSuccessful()) {
            if (response.body() == null) {
                this.activity.progressDialog.dismissLoading();

                try {
                    // A null error body gives no message, so the user sees only the dialog close.
                    if (response.errorBody() != null) {
                        JSONObject error = new JSONObject(response.errorBody().string());
                        Toast.makeText(this.activity, error.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return;
            }
        } else {
            try {
                this.activity.progressDialog.dismissLoading();
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(this.activity, error.getString("message"), 1).show();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        // Reached only when response.isSuccessful() holds and response.body() is non-null.
        String body = response.body();
        try {
            ActivityRegular52PanaChart.loadDates(this.activity, body);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Only prints the trace; no dismiss or toast call is made here.
        t.printStackTrace();
    }
}

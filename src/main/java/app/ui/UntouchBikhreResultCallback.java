/*
 * Handles a string reply for ActivityRegularUntouchBikhrePana. A non-null successful body goes to
 * ActivityRegularUntouchBikhrePana.onDatesResponse; otherwise the loader is dismissed and the
 * error body's "message" field is shown as a long toast. This callback dismisses the loader only
 * on those error branches.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UntouchBikhreResultCallback implements Callback<String> {
    public final ActivityRegularUntouchBikhrePana pana;

    public UntouchBikhreResultCallback(ActivityRegularUntouchBikhrePana activity) {
        this.pana = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String responseString = response.body();
            if (responseString != null) {
                try {
                    // Exceptions from the handler are printed and swallowed.
                    ActivityRegularUntouchBikhrePana.onDatesResponse(pana, responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pana.loader.dismissLoading();
                try {
                    // Without an error body, nothing is parsed and no toast shows.
                    if (response.errorBody() != null) {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(pana, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Dismissed before reading the body, so the loader closes even if parsing throws.
                pana.loader.dismissLoading();
                // Any exception from here on, such as a missing "message" key, skips the toast and
                // is printed.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(pana, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Only prints the stack trace; the loader stays as it is.
        t.printStackTrace();
    }
}

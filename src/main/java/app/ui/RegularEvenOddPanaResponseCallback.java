/*
 * Receives the dates response for ActivityRegularEvenOddPana. A successful non-null body goes to
 * ActivityRegularEvenOddPana.loadDates, and the loader stays up on that path. A successful empty
 * body, an error status and a transport failure each dismiss activity.loader; the first two toast
 * the "message" of a JSON error body when it can be parsed.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularEvenOddPana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularEvenOddPanaResponseCallback implements Callback<String> {
    public final ActivityRegularEvenOddPana activity;

    public RegularEvenOddPanaResponseCallback(ActivityRegularEvenOddPana activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String result = response.body();
            if (result != null) {
                try {
                    // Exceptions from loadDates are only printed.
                    ActivityRegularEvenOddPana.loadDates(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loader.dismissLoading();
                try {
                    // The null check keeps an absent error body from throwing; then no toast is
                    // shown and only the log line below is written.
                    if (response.errorBody() != null) {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");

            }
        } else {
            try {
                activity.loader.dismissLoading();
                // There is no null check on this path; a null errorBody() throws and the catch
                // prints it.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), 1).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        activity.loader.dismissLoading();
        // Falls back to toString() when there is no message, which gives the throwable's class
        // name instead of the text "null".
        Toast.makeText(activity, throwable.getMessage() != null ? throwable.getMessage() : throwable.toString(), Toast.LENGTH_LONG).show();
    }
}

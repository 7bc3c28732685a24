/*
 * Handles the regular panna difference request. A successful reply with a body is passed to
 * ActivityRegularPannaDifference.handleDatesResponse. An empty body or an unsuccessful status
 * shows the "message" field of the error body as a long toast, and parse errors on those paths are
 * printed.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularPannaDifference;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Here the loader is dismissed only on the error paths. A non-null body goes to
 * handleDatesResponse without a dismiss.
 */
public class PannaDifferenceCallback implements Callback<String> {
    public final ActivityRegularPannaDifference activity;

    public PannaDifferenceCallback(ActivityRegularPannaDifference activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() == null) {
                activity.loader.dismissLoading();
                JSONObject jObjError = null;
                try {
                    // The error text is read from the JSON in response.errorBody() and must carry a
                    // "message" field.
                    jObjError = new JSONObject(response.errorBody() == null ? "{}" : response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else {
                try {
                    final String confirmSendResponse = response.body();
                    // Exceptions from handleDatesResponse are caught and printed here, so a
                    // malformed body does not propagate out of onResponse.
                    ActivityRegularPannaDifference.handleDatesResponse(activity, confirmSendResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            try {
                // Dismissed inside the try, before the error body is read, so the loader closes
                // even when parsing fails.
                activity.loader.dismissLoading();
                // A missing error body or a missing "message" field ends in the catch, with the
                // loader already closed and no toast shown.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures are printed and the loader is dismissed.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismissLoading();
        t.printStackTrace();
    }
}

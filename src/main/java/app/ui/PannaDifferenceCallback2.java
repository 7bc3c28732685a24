package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularPannaDifference;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PannaDifferenceCallback2 implements Callback<String> {
    public final ActivityRegularPannaDifference difference;
    public PannaDifferenceCallback2(ActivityRegularPannaDifference difference) {
        this.difference = difference;
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        difference.loader.dismissLoading();
        t.printStackTrace();
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {

        difference.loader.dismissLoading();
        if (response.isSuccessful()) {
            // With no body, the text read from response.errorBody() is parsed, and its "message" field is
            // toasted.
            if (response.body() == null) {
                JSONObject obj = null;
                try {
                    // A null error body is replaced by "{}", which parses, so getString("message")
                    // below throws a JSONException that is caught, and no toast appears.
                    obj = new JSONObject(response.errorBody() == null ? "{}" : response.errorBody().string());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(difference, obj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
                return;
            }

            try {
                // Exceptions thrown by the handler are caught and printed, so the callback does
                // not throw.
                ActivityRegularPannaDifference.handlePannaResponse(difference, response.body());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // A null error body or unparsable text throws inside this try, so the catch prints
                // it and no toast shows.
                JSONObject obj = new JSONObject(response.errorBody().string());
                Toast.makeText(difference, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

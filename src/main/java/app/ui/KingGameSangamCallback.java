/*
 * Handles the reply to an ActivityKingGameSangam request. The loader is dismissed at the start,
 * and a non-null successful body is logged and passed to ActivityKingGameSangam.onWalletResponse.
 * A null body or an error status tries to show the JSON "message" of the error body as a long
 * toast before the closing log. Network failures dismiss the loader and print the trace.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingGameSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KingGameSangamCallback implements Callback<String> {
    public final ActivityKingGameSangam sangam;

    public KingGameSangamCallback(ActivityKingGameSangam sangam) {
        this.sangam = sangam;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Dismissing before the branches closes the loader on every reply; the later calls on the
        // same loader repeat it.
        sangam.loader.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The body itself is the log message, so the whole reply text goes to logcat under
                // the tag "onSuccess".
                Log.i("onSuccess", response.body());
                String serverResponse = response.body();

                try {
                    ActivityKingGameSangam.onWalletResponse(sangam, serverResponse);
                    // Both the success path and its catch return early. The trailing log therefore
                    // runs only when the body is null or isSuccessful() is false.
                    return;

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {

                sangam.loader.dismissLoading();

                JSONObject jsonObject = null;
                try {
                    // With no error body the toast is skipped. A body without a "message" key
                    // throws JSONException, which is printed.
                    if (response.errorBody() != null) {
                        jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(sangam, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else {
            sangam.loader.dismissLoading();

            JSONObject jObjError = null;
            try {
                sangam.loader.dismissLoading();

                // A null error body throws inside the try and is printed instead of escaping the
                // method.
                jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(sangam, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only when isSuccessful() is false or the body is null.
        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network failure gives no toast; the loader is only closed.
        sangam.loader.dismissLoading();
        t.printStackTrace();

    }
}

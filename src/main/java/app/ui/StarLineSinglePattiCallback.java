package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives a String body and hands it to ActivityStarLineGameSinglePatti.onWalletResponse.
 * Failures show the "message" key of the JSON in response.errorBody().string().
 */
public class StarLineSinglePattiCallback implements Callback<String> {
    public final ActivityStarLineGameSinglePatti activity;

    public StarLineSinglePattiCallback(ActivityStarLineGameSinglePatti activity) {
        this.activity = activity;
    }

    // Handles the server response.
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);

        // This runs before any branch, so progressDialog.dismissLoading() is called on every response. Some
        // branches call it again.
        activity.progressDialog.dismissLoading();

        if (response.isSuccessful()) {

            // Here response.isSuccessful() is true but the body is null, so the message is taken from
            // response.errorBody().string().
            if (response.body() == null) {
                activity.progressDialog.dismissLoading();
                System.out.println("dsegfff");
                // Parsing and reading "message" are in separate try blocks, so jObjError stays
                // null when parsing throws.
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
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

                String body = response.body();
                Log.i("onSuccess", body);
                try {

                    String result = response.body();

                    // Exceptions from onWalletResponse are caught and printed. No message reaches
                    // the user.
                    ActivityStarLineGameSinglePatti.onWalletResponse(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This return keeps the "onEmptyResponse" log for the two error paths only.
                return;
            }
        } else {
            activity.progressDialog.dismissLoading();
            try {
                activity.progressDialog.dismissLoading();
                System.out.println("dsegfff");
                JSONObject errorObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");

    }

    // Handles a failed request.
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressDialog.dismissLoading();
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}

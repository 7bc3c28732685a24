/*
 * Handles the reply to an ActivityStarLineResults request. loadingDialog is dismissed first, and a
 * non-null successful body is logged and passed to ActivityStarLineResults.parseWalletResponse. A
 * null body or an error status tries to show the JSON "message" from the error body as a long
 * toast. Network failures dismiss the dialog and show a fixed toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ActivityStarLineResults;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineResultsCallback implements Callback<String> {
    public final ActivityStarLineResults results;

    public StarLineResultsCallback(ActivityStarLineResults results) {
        this.results = results;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Dismissed before branching, so every reply closes the dialog; the later dismissLoading
        // calls repeat it.
        results.loadingDialog.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() == null) {
                JSONObject jsonObject = null;

                results.loadingDialog.dismissLoading();
                System.out.println("dsegfff");

                try {
                    // A missing error body becomes "{}". Its getString("message") throws
                    // JSONException, which is printed, so no toast shows.
                    jsonObject = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(results, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // The full body text is logged under the tag "onSuccess".
                Log.i("onSuccess", response.body());

                String serverResponse = response.body();

                try {

                    // Exceptions from parseWalletResponse are printed and swallowed.
                    ActivityStarLineResults.parseWalletResponse(results,serverResponse);
                    // Both the success path and its catch return early. The trailing log therefore
                    // runs only when the body is null or isSuccessful() is false.
                    return;


                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        } else {
            results.loadingDialog.dismissLoading();

            JSONObject jObjError = null;
            try {
                results.loadingDialog.dismissLoading();
                System.out.println("dsegfff");
                // A null or non-JSON error body throws inside the try and is printed, so no toast
                // appears.
                jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(results, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only when isSuccessful() is false or the body is null, even though the text says "empty response".
        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Prints the trace, dismisses the loader and tells the user.
        t.printStackTrace();
        results.loadingDialog.dismissLoading();
        Toast.makeText(results, "Network error, please try again", Toast.LENGTH_LONG).show();

    }
}

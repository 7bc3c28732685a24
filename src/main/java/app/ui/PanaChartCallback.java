/*
 * Delivers the reply to a request made from ActivityRegular52PanaChart. progressDialog is
 * dismissed first; a non-null body goes to handleWalletResult, and any other outcome shows the
 * server's "message" as a long toast. A transport failure shows the throwable's text instead.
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

/**
 * Receives a String body and hands it to ActivityRegular52PanaChart.handleWalletResult. Failures
 * show the "message" key of the JSON in response.errorBody().string().
 */
public class PanaChartCallback implements Callback<String> {
    public final ActivityRegular52PanaChart activity;

    public PanaChartCallback(ActivityRegular52PanaChart activity) {
        this.activity = activity;
    }

    // Handles the server response.
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // This runs on every response before branching. Some branches call progressDialog.dismissLoading()
        // again.
        activity.progressDialog.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() == null) {
                activity.progressDialog.dismissLoading();
                // Parsing and reading are in separate try blocks. A parse failure or a null
                // errorBody leaves jObjError null, which simply skips the toast.
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (jObjError != null) {
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {

                try {
                    String result = response.body();
                    // An exception from handleWalletResult is caught and shown as a long toast of
                    // its toString, so a bad body reaches the user.
                    ActivityRegular52PanaChart.handleWalletResult(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                }
                return;
            }
        } else {
            activity.progressDialog.dismissLoading();
            try {
                activity.progressDialog.dismissLoading();
                // Any exception reading or parsing the error body, or a missing "message", is
                // caught and printed, and no toast appears.
                JSONObject errorObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // Handles a failed request.
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressDialog.dismissLoading();
        // t.toString() puts the exception's class name and message in the toast.
        Toast.makeText(activity, t.toString(), Toast.LENGTH_LONG).show();
    }
}

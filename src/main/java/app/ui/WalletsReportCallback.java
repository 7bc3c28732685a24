/*
 * Routes the WalletsReport reply: a successful body goes to the static handleWalletResponse, while
 * a null success body or an HTTP error status is parsed as JSON and its "message" shown in a
 * toast. Only the null-body branch checks the error body and the parsed object for null before
 * using them.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.WalletsReport;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the wallet report result. onResponse dismisses the report's loader before any other work.
 */
public class WalletsReportCallback implements Callback<String> {
    public final WalletsReport report;

    public WalletsReportCallback(WalletsReport report) {
        this.report = report;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        report.loadingDialog.dismissLoading();

        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                try {
                    // Exceptions from handleWalletResponse are only printed; the return skips the
                    // trailing log line.
                    WalletsReport.handleWalletResponse(report, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                report.loadingDialog.dismissLoading();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // With no error body, jObjError stays null and the null check below skips the
                    // toast.
                    if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) Toast.makeText(report, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            report.loadingDialog.dismissLoading();
            // This branch reads errorBody without a null check; any failure, including a missing
            // body or message key, is caught by the general catch and only printed.
            try {

                System.out.println("dsegfff");
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(report, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached by both message branches, never after handleWalletResponse is called.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Prints the stack trace and closes the loader.
        t.printStackTrace();
        report.loadingDialog.dismissLoading();
    }
}

/*
 * Handles the monthly reports reply for MyMonthlyReports. A 2xx reply with a body is logged and
 * handed to MyMonthlyReports.parseReports. Every other outcome calls progressDialog.dismiss(), and
 * HTTP error replies also toast the JSON "message" when it can be read. A transport failure
 * dismisses the dialog and prints the throwable.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.MyMonthlyReports;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monthly reports response. If response.isSuccessful() is true and response.body() holds a string, it goes to the
 * screen's parser. Otherwise the "message" field of the JSON read from response.errorBody().string() is toasted.
 */
public class MyMonthlyReportsCallback implements Callback<String> {

    public final MyMonthlyReports reports;

    public MyMonthlyReportsCallback(MyMonthlyReports reports) {
        this.reports = reports;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String bodyData = response.body();
            if (bodyData != null) {
                Log.i("onSuccess", response.body());
                try {
                    // progressDialog is not dismissed here; parseReports receives the body as it
                    // is.
                    MyMonthlyReports.parseReports(reports, bodyData);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                JSONObject object = null;
                // Dismissed before the error body is read, so the dialog closes even if reading or
                // parsing fails.
                reports.progressDialog.dismiss();
                System.out.println("dsegfff");
                try {
                    // Parsing and the toast share one try, so a missing "message" key throws
                    // JSONException and no toast appears. A null error body skips both steps.
                    if (response.errorBody() != null) {
                        object = new JSONObject(response.errorBody().string());
                        Toast.makeText(reports, object.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            JSONObject jsonObject = null;
            // Dismissed outside the try, so an exception from errorBody().string() cannot skip it.
            reports.progressDialog.dismiss();
try {
    reports.progressDialog.dismiss();
    System.out.println("dsegfff");
    // An error reply with body {"message":"Session expired"} ends in a long toast that reads
    // Session expired.
    jsonObject = new JSONObject(response.errorBody().string());
    Toast.makeText(reports, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
} catch (Exception e) {
    e.printStackTrace();
}
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        // There is no toast on this path; only the dialog is closed.
        reports.progressDialog.dismiss();
        throwable.printStackTrace();
    }
}

/*
 * Receives the String reply of a Retrofit request made by the DailyBhav screen. A successful reply
 * with a body is logged and passed to DailyBhav.onBhavResponse. Any other reply dismisses the
 * screen's progress dialog and shows the "message" field of the JSON error body as a long toast. A
 * transport failure also dismisses the dialog and shows a fixed network toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.DailyBhav;


import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyBhavCallback implements Callback<String> {

    public final DailyBhav dailyBhav;

    public DailyBhavCallback(DailyBhav dailyBhav) {
        this.dailyBhav = dailyBhav;
    }

    @Override
    public void onResponse(Call<String> call,
                           Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                final String respo = response.body();
                // Exceptions from onBhavResponse are printed and dropped, and this branch does not
                // dismiss the progress dialog.
                try {
                    DailyBhav.onBhavResponse(dailyBhav, respo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dailyBhav.progressDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jsonObj_ = null;
                // A null error body, a body that can't be read or parsed, or a missing "message"
                // key all fall to the catch below, and then no toast is shown.
                try {
                    jsonObj_ = new JSONObject(response.errorBody().string());
                    Toast.makeText(dailyBhav, jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            dailyBhav.progressDialog.dismiss();
            try {
                dailyBhav.progressDialog.dismiss();
                System.out.println("dsegfff");
                // For example, an error body of {"message":"Invalid date"} shows the toast text
                // Invalid date.
                JSONObject jsonObj_ = new JSONObject(response.errorBody().string());
                Toast.makeText(dailyBhav, jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }

    }

    @Override
    public void onFailure(Call<String> call,
                          Throwable t) {
        // Network failures are printed, the progress dialog is dismissed and a toast is shown.
        t.printStackTrace();
        dailyBhav.progressDialog.dismiss();
        Toast.makeText(dailyBhav, "Network error. Please try again.", Toast.LENGTH_LONG).show();
    }

}

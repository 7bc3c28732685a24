/*
 * Handles the reply to a bid on the second-digit screen. A 2xx reply with a body is logged and
 * handed to the activity's static parseResponse; that path neither dismisses the progress helper
 * nor touches submitFlag. A 2xx reply without a body, a non-2xx reply and a transport failure all
 * set submitFlag to "no" and dismiss the progress helper. The two reply paths also toast the error
 * body's "message" when it parses.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingGameSecondDigit;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KingGameSecondDigitBidCallback implements Callback<String> {
    public final ActivityKingGameSecondDigit activity;

    public KingGameSecondDigitBidCallback(ActivityKingGameSecondDigit digit) {
        this.activity = digit;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Nothing is dismissed before this check, so each branch below handles the progress helper
        // on its own.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String str = response.body();
                try {
                    ActivityKingGameSecondDigit.parseResponse(activity, str);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // submitFlag goes back to "no" on an empty success body, as on the non-2xx
            // path.
            activity.submitFlag = "no";
            activity.progressHelper.dismiss();
            System.out.println("dsegfff");
            JSONObject jSONObject = null;
            try {
                // With these null checks, a missing error body leads to no toast rather than an
                // exception. On the non-2xx path below, the same case throws and is only logged.
                if (response.errorBody() != null) {
                    jSONObject = new JSONObject(response.errorBody().string());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (jSONObject != null) {
                    Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.submitFlag = "no";
            activity.progressHelper.dismiss();
            try {
                activity.progressHelper.dismiss();
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Logged after either error path; the success path returns before reaching it.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        // Transport failures are logged, the spinner is dismissed and submitFlag is reset.
        th.printStackTrace();
        activity.submitFlag = "no";
        activity.progressHelper.dismiss();
    }
}

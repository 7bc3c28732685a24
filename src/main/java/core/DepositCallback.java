/*
 * Reads the reply to a manual deposit request whatever its HTTP status and toasts the server's
 * message. Only Code 200 opens the wallet report and closes the deposit page.
 */
package core;

import android.content.Intent;
import android.widget.Toast;

import com.pritador.project.ls.PaymentDepositOptions;
import com.pritador.project.ls.WalletsReport;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/**
 * The manual deposit request's reply: the server's message is shown; with Code 200 the wallet report
 * opens and the page closes.
 */
public class DepositCallback implements Callback<String> {
    public final PaymentDepositOptions activity;

    public DepositCallback(PaymentDepositOptions activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            // Error replies are read from errorBody, so the server's message is shown even on a
            // non-2xx status. A body that is not JSON throws and is only printed, with no toast.
            JSONObject reply = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
            Toast.makeText(activity, reply.optString("message"), Toast.LENGTH_SHORT).show();
            if (reply.optString("Code").equals("200")) {
                // finish removes the deposit page, so pressing back from the report does not
                // return to the filled form.
                activity.startActivity(new Intent(activity, WalletsReport.class));
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        AppUtils.showNetworkError(activity);
    }
}

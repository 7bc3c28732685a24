/*
 * The progress dialog closes first, whatever the outcome. A parsed message is shown in a dialog
 * that only its OK button closes. A non-2xx reply, a null body, a body that is not JSON or a
 * transport failure each show the network error instead.
 */
package app.ui;

import android.app.AlertDialog;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/**
 * The manual deposit request's reply: shows the server's message; OK opens the dashboard
 * (DashboardRedirectListener).
 */
public class DepositPendingResponseCallback implements Callback<String> {
    public final ManualDepositFragment requestFragment;

    public DepositPendingResponseCallback(ManualDepositFragment requestFragment) {
        this.requestFragment = requestFragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        requestFragment.progressDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            try {
                // optString gives "" when "message" is absent, so the dialog still opens, with an
                // empty text.
                String message = new JSONObject(response.body()).optString("message");
                // With cancelable set to false, back and outside taps do not close the dialog, so
                // the user leaves through DashboardRedirectListener. That listener gets this
                // callback and reaches the fragment through requestFragment.
                new AlertDialog.Builder(requestFragment.getActivity()).setMessage(message).setCancelable(false)
                        .setPositiveButton("OK", new DashboardRedirectListener(this)).show();
            } catch (Exception e) {
                e.printStackTrace();
                // Reached when the body cannot be parsed as a JSON object.
                AppUtils.showNetworkError(requestFragment.getActivity());
            }
        } else {
            AppUtils.showNetworkError(requestFragment.getActivity());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        requestFragment.progressDialog.dismissLoading();
        AppUtils.showNetworkError(requestFragment.getActivity());
    }
}

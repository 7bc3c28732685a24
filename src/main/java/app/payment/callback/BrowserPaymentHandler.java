/*
 * Handles a payment-link response. On success it hides the input and payment views, shows the
 * pending view, reads a URL from the JSON body's data field and offers it to a browser through a
 * chooser. Parse or launch errors show a toast, and transport failures are only logged.
 */
package app.payment.callback;

import common.CommonUtils;

import retrofit2.Callback;

import retrofit2.Response;

import retrofit2.Call;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;


import utils.AppUtils;

public class BrowserPaymentHandler implements Callback<String> {

    public final PaymeroUserDetailsActivity activity;

    public BrowserPaymentHandler(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();
        if(response.isSuccessful()){
            activity.t().f();
            activity.inputLayout.setVisibility(View.GONE);
            activity.paymentLayout.setVisibility(View.GONE);
            // The views switch before the body is parsed, so the pending view stays visible even
            // when parsing fails below.
            activity.pendingLayout.setVisibility(View.VISIBLE);
            try {
                JSONObject responseJson = new JSONObject(response.body());
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(responseJson.getString("data")));
                Intent chooser = Intent.createChooser(browser, "Pay using");
                // Resolution is checked on the plain view intent rather than the chooser; if
                // nothing can handle the URL, a toast is shown instead.
                if (browser.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(chooser);
                } else {
                    Toast.makeText(activity, "No browser found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception je) {
                je.printStackTrace();
                Toast.makeText(activity, "Unable to open payment page. Please try again.", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        activity.loadingDialog.dismissLoading();
        CommonUtils.logFailure(th, AppUtils.stringBuilder("onFailure "), "PaymeroUserDetail");
    }
}

package app.payment.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.sg.paymero.PaymeroUserDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiCallback;
import api.Call;
import api.Response;

import apputil.AppUtils;

public class BrowserPaymentHandler implements ApiCallback<String> {

    public final PaymeroUserDetailsActivity activity;

    public BrowserPaymentHandler(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismiss();
        if(response.isSuccessful()){
            activity.t().f();
            activity.inputLayout.setVisibility(View.GONE);
            activity.paymentLayout.setVisibility(View.GONE);
            activity.pendingLayout.setVisibility(View.VISIBLE);
            try {
                JSONObject responseJson = new JSONObject(response.body);
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(responseJson.getString("data")));
                Intent chooser = Intent.createChooser(browser, "Pay using");
                if (browser.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(chooser);
                } else {
                    Toast.makeText(activity, "No browser found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        AppUtils.logThrowable(th, AppUtils.builderOf("onFailure "), "PaymeroUserDetail");
    }
}

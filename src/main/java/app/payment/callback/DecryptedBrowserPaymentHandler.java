package app.payment.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.sg.paymero.PaymeroUserDetailsActivity;

import app.ui.Decryptor;

import api.ApiCallback;
import api.Call;
import api.Response;

import apputil.AppUtils;

public class DecryptedBrowserPaymentHandler implements ApiCallback<String> {

    public final PaymeroUserDetailsActivity activity;
    public final Decryptor decryptor;

    public DecryptedBrowserPaymentHandler(PaymeroUserDetailsActivity activity,
                                          Decryptor decryptor) {
        this.activity = activity;
        this.decryptor = decryptor;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            activity.loadingDialog.dismiss();
            if (response.isSuccessful()) {

                activity.inputLayout.setVisibility(View.GONE);
                activity.paymentLayout.setVisibility(View.GONE);
                activity.redirectLayout.setVisibility(View.VISIBLE);

                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(new String(decryptor.decrypt(response.body))));
                Intent chooser = Intent.createChooser(browser, "Pay using");
                if (browser.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(chooser);
                } else {
                    Toast.makeText(activity, "No browser found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {

        AppUtils.logThrowable(th, AppUtils.builderOf("onFailure "), "PaymeroUserDetail");
    }
}

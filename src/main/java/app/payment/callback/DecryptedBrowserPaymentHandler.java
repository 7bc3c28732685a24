/*
 * Handles a response whose whole body is an encoded URL. On success it decodes the body with the
 * given ValueEncoder, swaps the input and payment views for the redirect view, and opens the URL
 * through a chooser. Any exception, including a failed decode, ends in a toast.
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

import core.ValueEncoder;


import utils.AppUtils;

public class DecryptedBrowserPaymentHandler implements Callback<String> {

    public final PaymeroUserDetailsActivity activity;
    public final ValueEncoder decoder;

    public DecryptedBrowserPaymentHandler(PaymeroUserDetailsActivity activity,
                                          ValueEncoder decoder) {
        this.activity = activity;
        this.decoder = decoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            activity.loadingDialog.dismissLoading();
            if (response.isSuccessful()) {

                // Decoding happens before any view change, so a body that fails to decode leaves
                // the views untouched and lands in the catch. The bytes become a String in the
                // platform default charset.
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(new String(decoder.decode(response.body()))));

                activity.inputLayout.setVisibility(View.GONE);
                activity.paymentLayout.setVisibility(View.GONE);
                activity.redirectLayout.setVisibility(View.VISIBLE);
                Intent chooser = Intent.createChooser(browser, "Pay using");
                // Resolution is checked on the view intent, not the chooser; when nothing
                // resolves, a toast is shown instead.
                if (browser.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(chooser);
                } else {
                    Toast.makeText(activity, "No browser found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            Toast.makeText(activity, "Unable to open payment page. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        // Transport failures dismiss the loading dialog and are logged, with no toast.
        activity.loadingDialog.dismissLoading();
        CommonUtils.logFailure(th, AppUtils.stringBuilder("onFailure "), "PaymeroUserDetail");
    }
}

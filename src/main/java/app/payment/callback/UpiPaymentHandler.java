/*
 * Turns a successful response into a UPI payment launch. The body is decoded into a URI, wrapped
 * in a view intent and offered through a chooser. The result returns to the activity under request
 * code 4400. This handler uses the activity's progress dialog rather than its loading dialog.
 */
package app.payment.callback;

import common.CommonUtils;

import retrofit2.Callback;

import retrofit2.Response;

import retrofit2.Call;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import core.ValueEncoder;


import utils.AppUtils;

public class UpiPaymentHandler implements Callback<String> {

    public final PaymeroUserDetailsActivity activity;
    public final ValueEncoder decoder;

    public UpiPaymentHandler(PaymeroUserDetailsActivity activity, ValueEncoder decoder) {
        this.activity = activity;
        this.decoder = decoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            activity.progressDialog.dismissLoading();
            if(response.isSuccessful()){
                Intent upi = new Intent(Intent.ACTION_VIEW);
                // The decoded bytes become a String in the platform default charset. A decode
                // failure goes to the catch, which only prints the stack trace.
                upi.setData(Uri.parse(new String(decoder.decode(response.body()))));
                Intent chooser = Intent.createChooser(upi, "Pay using");
                if (upi.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivityForResult(chooser, 4400);
                } else {
                    Toast.makeText(activity, "No UPI app found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        activity.progressDialog.dismissLoading();
        CommonUtils.logFailure(th, AppUtils.stringBuilder("onFailure "), "PaymeroUserDetail");
    }
}

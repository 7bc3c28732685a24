package app.payment.callback;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pritador.project.sg.paymero.PaymeroUserDetailsActivity;

import app.ui.Decryptor;

import api.ApiCallback;
import api.Call;
import api.Response;

import apputil.AppUtils;

public class UpiPaymentHandler implements ApiCallback<String> {

    public final PaymeroUserDetailsActivity activity;
    public final Decryptor decryptor;

    public UpiPaymentHandler(PaymeroUserDetailsActivity activity, Decryptor decryptor) {
        this.activity = activity;
        this.decryptor = decryptor;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            activity.loadingDialog.dismiss();
            if(response.isSuccessful()){
                Intent upi = new Intent(Intent.ACTION_VIEW);
                upi.setData(Uri.parse(new String(decryptor.decrypt(response.body))));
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
        AppUtils.logThrowable(th, AppUtils.builderOf("onFailure "), "PaymeroUserDetail");
    }
}

/*
 * Decodes a successful reply with the given ValueEncoder and shows the result as a long toast. A
 * non-2xx reply shows nothing, a failed decode only prints a trace, and a network failure is
 * logged under the "PaymeroUserDetail" tag.
 */
package c8;

import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import common.CommonUtils;

import core.ValueEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the payment status request of the user details screen: shows the encoded status the server returns.
 */
public class PaymentStatusCallback implements Callback<String> {
    public final PaymeroUserDetailsActivity activity;
    public final ValueEncoder decoder;

    public PaymentStatusCallback(PaymeroUserDetailsActivity activity, ValueEncoder decoder) {
        this.activity = activity;
        this.decoder = decoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The dialog is dismissed before decoding, so an exception cannot leave it showing.
        activity.progressDialog.dismissLoading();
        try {
            if (response.isSuccessful()) {
                Toast.makeText(activity, new String(decoder.decode(response.body())), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismissLoading();
        CommonUtils.logFailure(t, new StringBuilder("onFailure "), "PaymeroUserDetail");
    }
}

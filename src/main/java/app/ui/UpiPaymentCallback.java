package app.ui;

import core.ValueEncoder;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;

import android.content.Intent;

import com.pritador.project.ls.OurUpiActivity;

import common.CommonUtils;
import utils.AppUtils;


import org.json.JSONObject;

/**
 * Callback to handle the response from the server after initiating a UPI payment.
 * If successful, it launches the EasyUpiPayment library to process the payment through the selected UPI app.
 */
public class UpiPaymentCallback implements Callback<String>{
  public final OurUpiActivity activity;
  public final ValueEncoder decoder;

  public UpiPaymentCallback(OurUpiActivity activity, ValueEncoder decoder) {
    this.activity = activity;
    this.decoder = decoder;
  }

  @Override public void onResponse(Call<String> call, Response<String> response) {
    // The loader closes on every response, before the status check.
    activity.progressDialog.dismissLoading();
    if (response.isSuccessful()){
      try{
        Intent i = activity.getIntent();
        String upi_app_name = i.getStringExtra("UPI_NAME");
        // trim() is applied only to UPI_ID. If that extra is missing, this throws and no payment
        // is started.
        String vpa = i.getStringExtra("UPI_ID").trim();
        String merchantCode = i.getStringExtra("MERCHANT_CODE");
        String name = i.getStringExtra("NAME");
        String note = i.getStringExtra("NOTE");

        final JSONObject jsonObject = new JSONObject(response.body());
        // The decoded transaction id is stored on the activity (its unusedText field). It serves as
        // both the transaction ID and the reference ID below.
        activity.unusedText = new String(decoder.decode(jsonObject.getString("transaction_id")));

        // Default to all UPI apps
        PaymentApp application = PaymentApp.ALL;
        // Matching ignores case. An unknown or null app name keeps ALL.
        if ("PhonePe".equalsIgnoreCase(upi_app_name)) {
          application = PaymentApp.PHONE_PE;
        } else if ("Paytm".equalsIgnoreCase(upi_app_name)) {
          application = PaymentApp.PAYTM;
        } else if ("GooglePay".equalsIgnoreCase(upi_app_name)) {
          application = PaymentApp.GOOGLE_PAY;
        } else if ("AmazonPay".equalsIgnoreCase(upi_app_name)) {
          application = PaymentApp.AMAZON_PAY;
        } else if ("Bhim".equalsIgnoreCase(upi_app_name)) {
          application = PaymentApp.BHIM_UPI;
        }

        // Initiate UPI payment using EasyUpiPayment library
        EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(activity);
        builder.with(application); // Setting payment app value
        builder.setPayeeVpa(vpa); // Setting payee VPA value
        builder.setPayeeName(name); // Setting payee name value
        builder.setTransactionId(activity.unusedText); // Setting transaction ID value
        builder.setTransactionRefId(activity.unusedText); // Setting transaction ref ID value
        builder.setPayeeMerchantCode(merchantCode); // Setting payee merchant code value
        builder.setDescription(note); // Setting description value
        // ".00" is appended to the amount, so 500 becomes "500.00".
        builder.setAmount(activity.amount + ".00"); // Setting amount value
        EasyUpiPayment build = builder.build(); // Build instance

        // Must be set before the payment screen starts, so that the activity is the listener for
        // its result.
        build.setPaymentStatusListener(activity); // Registering the activity as payment listener
        // startPayment opens the chosen UPI app; its result comes back to the listener.
        build.startPayment();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override public void onFailure(Call<String> call, Throwable t) {
    activity.progressDialog.dismissLoading();
    CommonUtils.logFailure(t, AppUtils.stringBuilder("onFailure "), "OurUpiActivity");
  }
}

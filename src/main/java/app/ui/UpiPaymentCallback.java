package app.ui;

import android.content.Intent;

import com.pritador.project.sg.OurUpiActivity;

import common.AppUtils;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.ui.PaymentUiActivity;

import org.json.JSONObject;

/**
 * Callback to handle the response from the server after initiating a UPI payment.
 * If successful, it launches the EasyUpiPayment library to process the payment through the selected UPI app.
 */
public class UpiPaymentCallback implements ga.d_2<String>{
  public final OurUpiActivity activity;
  public final Decryptor decoder;

  public UpiPaymentCallback(OurUpiActivity activity, Decryptor decoder) {
    this.activity = activity;
    this.decoder = decoder;
  }

  @Override public void b(ga.b<String> call, ga.n_2<String> response) {
    // The loader closes on every response, before the status check.
    activity.loader.dismiss();
    if (response.b()){
      try{
        Intent i = activity.getIntent();
        String upi_app_name = i.getStringExtra("UPI_NAME");
        // trim() is applied only to UPI_ID. If that extra is missing, this throws and no payment
        // is started.
        String vpa = i.getStringExtra("UPI_ID").trim();
        String merchantCode = i.getStringExtra("MERCHANT_CODE");
        String name = i.getStringExtra("NAME");
        String note = i.getStringExtra("NOTE");

        final JSONObject jsonObject = new JSONObject(response.b);
        // The decoded transaction id is stored on the activity. It serves as both the transaction
        // ID and the reference ID below.
        activity.transactionId = new String(decoder.decode(jsonObject.getString("transaction_id")));

        // Default to all UPI apps
        x8.b application = x8.b.ALL;
        // Matching ignores case. An unknown or null app name keeps ALL.
        if ("PhonePe".equalsIgnoreCase(upi_app_name)) {
          application = x8.b.PHONE_PE;
        } else if ("Paytm".equalsIgnoreCase(upi_app_name)) {
          application = x8.b.PAYTM;
        } else if ("GooglePay".equalsIgnoreCase(upi_app_name)) {
          application = x8.b.GOOGLE_PAY;
        } else if ("AmazonPay".equalsIgnoreCase(upi_app_name)) {
          application = x8.b.AMAZON_PAY;
        } else if ("Bhim".equalsIgnoreCase(upi_app_name)) {
          application = x8.b.BHIM_UPI;
        }

        // Initiate UPI payment using EasyUpiPayment library
        EasyUpiPayment.a builder = new EasyUpiPayment.a(activity);
        builder.a = application; // Setting payment app value
        builder.b_3 = vpa; // Setting payee VPA value
        builder.c = name; // Setting payee name value
        builder.e = activity.transactionId; // Setting transaction ID value
        builder.f = activity.transactionId; // Setting transaction ref ID value
        builder.d = merchantCode; // Setting payee merchant code value
        builder.g = note; // Setting description value
        // ".00" is appended to the amount, so 500 becomes "500.00".
        builder.h = activity.amount + ".00"; // Setting amount value
        EasyUpiPayment build = builder.a(); // Build instance

        // Must be set before the payment screen starts, so that the activity is the listener for
        // its result.
        u8.a.a = activity; // Registering the activity as payment listener
        // build.b_3 is the context that starts PaymentUiActivity. The built payment travels in the
        // "payment" extra.
        Intent paymentIntent = new Intent(build.b_3, PaymentUiActivity.class);
        paymentIntent.putExtra("payment", build.c);
        build.b_3.startActivity(paymentIntent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override public void a(ga.b<String> call, Throwable t) {
    AppUtils.logFailure(t, AppUtils.builder("onFailure "), "OurUpiActivity");
  }
}

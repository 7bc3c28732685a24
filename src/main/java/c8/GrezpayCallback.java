package c8;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

/**
 * Answer to the Grezpay request of the user details screen: shows the payment page that the server returns.
 */
public class GrezpayCallback extends PaymentPageCallback {
    public GrezpayCallback(PaymeroUserDetailsActivity activity) {
        super(activity);
    }
}

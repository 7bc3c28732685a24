package c8;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

/**
 * Answer to the Pay5 request of the user details screen: shows the payment page that the server returns.
 */
public class Pay5Callback extends PaymentPageCallback {
    public Pay5Callback(PaymeroUserDetailsActivity activity) {
        super(activity);
    }
}

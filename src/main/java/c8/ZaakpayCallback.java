package c8;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

/**
 * Answer to the Zaakpay request of the user details screen: shows the payment page that the server returns.
 */
public class ZaakpayCallback extends PaymentPageCallback {
    public ZaakpayCallback(PaymeroUserDetailsActivity activity) {
        super(activity);
    }
}

package c8;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

/**
 * Answer to the Jnet request of the user details screen: shows the payment page that the server returns.
 */
public class JnetCallback extends PaymentPageCallback {
    public JnetCallback(PaymeroUserDetailsActivity activity) {
        super(activity);
    }
}

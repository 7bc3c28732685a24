package c8;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

/**
 * Answer to the Instamojo request of the user details screen: shows the payment page that the server returns.
 */
public class InstamojoCallback extends PaymentPageCallback {
    public InstamojoCallback(PaymeroUserDetailsActivity activity) {
        super(activity);
    }
}

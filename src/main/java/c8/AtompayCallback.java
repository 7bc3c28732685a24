package c8;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

/**
 * Answer to the Atompay request of the user details screen: shows the payment page that the server returns.
 */
public class AtompayCallback extends PaymentPageCallback {
    public AtompayCallback(PaymeroUserDetailsActivity activity) {
        super(activity);
    }
}

package c8;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

/**
 * Answer to the Zenpay net banking request of the user details screen: shows the payment page that the server returns.
 */
public class ZenpayNetBankingCallback extends PaymentPageCallback {
    public ZenpayNetBankingCallback(PaymeroUserDetailsActivity activity) {
        super(activity);
    }
}

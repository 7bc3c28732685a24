package c8;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import core.ValueEncoder;

/**
 * Answer to the UPI net banking request of the user details screen: the same answer as Rushpay's, the payment
 * page whose encoded address the server returns.
 */
public class UpiNetBankingCallback extends RushpayCallback {

    public UpiNetBankingCallback(PaymeroUserDetailsActivity activity, ValueEncoder decoder) {
        super(activity, decoder);
    }
}

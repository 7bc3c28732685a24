/*
 * Click handler that closes the PaymentRupeeDeposit screen it was built with by calling finish on
 * that activity.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.PaymentRupeeDeposit;

public class DepositCloseListener implements View.OnClickListener {
    public final PaymentRupeeDeposit deposit;

    public DepositCloseListener(PaymentRupeeDeposit deposit) { this.deposit = deposit; }

    @Override
    public void onClick(View v) {
        deposit.finish();
    }
}

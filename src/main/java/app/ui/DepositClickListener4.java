/*
 * Validates the deposit screen's amount field and terms checkbox on click, then opens
 * PaymeroUserDetailsActivity with the amount attached to the intent; each rejected case shows a
 * toast and stays on the screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import utils.AppUtils;

public class DepositClickListener4 implements View.OnClickListener {
    public final AutomaticDepositFragment deposit;

    public DepositClickListener4(AutomaticDepositFragment deposit) {
        this.deposit = deposit;
    }

    @Override
    public void onClick(View view) {
        // An empty field shows the range toast and returns before depositAmount is overwritten, so
        // the fragment keeps its previous value.
        if (!AppUtils.isEmpty(deposit.amountInput)) {
            deposit.depositAmount = AppUtils.toInt(deposit.amountInput);
        } else {
            Toast.makeText(deposit.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both bounds are inclusive: 300 and 50000 pass, 299 and 50001 fail. The range check runs
        // before the terms check, so an out-of-range amount never reports the terms message.
        if (deposit.depositAmount < 300 || deposit.depositAmount > 50000) {
            Toast.makeText(deposit.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        } else if (!deposit.termsAccepted) {
            Toast.makeText(deposit.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(deposit.getActivity(), PaymeroUserDetailsActivity.class);
            AppUtils.putAmountExtras(deposit.depositAmount, intent, "AMOUNT", "GATEWAY", "Instamojo");
            deposit.startActivity(intent);
        }
    }
}

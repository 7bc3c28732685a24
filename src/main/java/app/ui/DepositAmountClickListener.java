/*
 * Adds 1000 to the deposit fragment's amount on each click and writes the total back, counting an
 * empty field as 0: empty becomes "1000" and "250" becomes "1250".
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.InstantDepositFragment;

public class DepositAmountClickListener implements View.OnClickListener {
    public final InstantDepositFragment fragment;

    public DepositAmountClickListener(InstantDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String amount;
        if (fragment.getAmount().isEmpty()) {
            amount = "0";
        } else {
            amount = fragment.getAmount();
        }
        // Integer.parseInt throws NumberFormatException for text that is not a whole number, such
        // as "12.5".
        int toAdd = Integer.parseInt(amount) + 1000;
        fragment.amountInput.setText(String.valueOf(toAdd));
        fragment.amountInput.setSelection(fragment.getAmount().length());
    }
}

/*
 * Adds 10000 to the fragment's amount on each click and writes the sum back into amountInput, with
 * the cursor at the end.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.InstantDepositFragment;

public class DepositAmountIncrementListener implements View.OnClickListener {
    public final InstantDepositFragment fragment;

    public DepositAmountIncrementListener(InstantDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        InstantDepositFragment instantDepositFragment = this.fragment;
        // Empty text counts as 0, so successive clicks give 10000, 20000 and so on. Non-numeric
        // text makes parseInt throw NumberFormatException.
        int newAmount = Integer.parseInt(instantDepositFragment.getAmount().isEmpty() ? "0" : this.fragment.getAmount()) + 10000;
        this.fragment.amountInput.setText(String.valueOf(newAmount));
        this.fragment.amountInput.setSelection(fragment.getAmount().length());
    }
}

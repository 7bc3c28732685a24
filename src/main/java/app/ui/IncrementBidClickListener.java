/*
 * Adds 500 to the ManualDepositFragment amount on each click, reading the field through
 * ManualDepositFragment.readAmount.
 */
package app.ui;

import android.view.View;

public class IncrementBidClickListener implements View.OnClickListener {

    public final ManualDepositFragment owner;

    public IncrementBidClickListener(ManualDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int currentAmount;
        // Empty text counts as 0, so the first click gives 500. Text that isn't a whole number
        // makes parseInt throw.
        String amo = ManualDepositFragment.readAmount(owner).isEmpty() ? "0" : ManualDepositFragment.readAmount(owner);
        currentAmount = Integer.parseInt(amo);
        int newAmount = currentAmount + 500;
        owner.amountInput.setText(String.valueOf(newAmount));
        owner.amountInput.setSelection(ManualDepositFragment.readAmount(owner).length()); //sets cursor to the end of text
    }
}

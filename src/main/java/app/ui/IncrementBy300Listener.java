/*
 * Adds 300 to the amount read through ManualDepositFragment.readAmount and counts an empty field
 * as 0, so "" becomes "300" and "700" becomes "1000".
 */
package app.ui;

import android.view.View;

// Listener for the "+300" button in ManualDepositFragment
public class IncrementBy300Listener implements View.OnClickListener {
    public final ManualDepositFragment owner;

    public IncrementBy300Listener(ManualDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String amountString = ManualDepositFragment.readAmount(owner);
        if (amountString.isEmpty()) amountString = "0";

        // Non-digit text or a value past int range makes parseInt throw NumberFormatException,
        // which is not caught here.
        int currentAmount = Integer.parseInt(amountString);
        int newAmount = currentAmount + 300;

        owner.amountInput.setText(String.valueOf(newAmount));
        // Re-reading the amount places the cursor after the last digit of the new value.
        owner.amountInput.setSelection(ManualDepositFragment.readAmount(owner).length());
    }
}

/*
 * Adds 1000 to the manual deposit fragment's amount on click, reading the text through the
 * fragment's static readAmount helper and writing the sum back with the cursor at the end.
 */
package app.ui;

import android.view.View;

public class AmountIncrementClickListener3 implements android.view.View.OnClickListener {

    public final ManualDepositFragment owner;

    public AmountIncrementClickListener3(ManualDepositFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        String current = ManualDepositFragment.readAmount(owner);
        // An empty field counts as zero, so one click on an empty field gives 1000.
        if (current.isEmpty()) {
            current = "0";
        }
        int val = Integer.parseInt(current);
        val = val + 1000;
        owner.amountInput.setText(String.valueOf(val));
        owner.amountInput.setSelection(ManualDepositFragment.readAmount(owner).length());
    }
}

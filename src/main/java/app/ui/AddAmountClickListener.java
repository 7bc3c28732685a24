/*
 * Adds 5000 to the amount in the deposit fragment each time the button is tapped, treating an
 * empty field as 0. For example, 1200 becomes 6200, and the cursor moves to the end of the new
 * text.
 */
package app.ui;

import android.view.View;

public class AddAmountClickListener implements View.OnClickListener {

    public final ManualDepositFragment managerDepositFragment;

    @Override
    public void onClick(View v) {
        // Text that is not an integer makes parseInt throw NumberFormatException.
        int currentAmount = Integer.parseInt(ManualDepositFragment.readAmount(managerDepositFragment).isEmpty() ?
                "0" : ManualDepositFragment.readAmount(managerDepositFragment));
        int newAmount = currentAmount + 5000;
        managerDepositFragment.amountInput.setText(String.valueOf(newAmount));
        // readAmount is called again, so the selection uses the length of the text just set.
        managerDepositFragment.amountInput.setSelection(ManualDepositFragment.readAmount(managerDepositFragment).length());
    }

    public AddAmountClickListener(ManualDepositFragment managerDepositFragment) {
       this.managerDepositFragment = managerDepositFragment;
    }
}

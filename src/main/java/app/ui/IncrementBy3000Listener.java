/*
 * Adds 3000 to the amount typed into ManualDepositRkActivity's amountInput and treats an empty
 * field as 0, so "1500" becomes "4500".
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.ManualDepositRkActivity;

public class IncrementBy3000Listener implements View.OnClickListener {
    public final ManualDepositRkActivity activity;

    public IncrementBy3000Listener(ManualDepositRkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String amountString = activity.getAmount();
        if (amountString.isEmpty()) amountString = "0";

        // parseInt throws NumberFormatException for non-digit text or values outside int range,
        // and nothing here catches it.
        int currentAmount = Integer.parseInt(amountString);
        int newAmount = currentAmount + 3000;

        activity.amountInput.setText(String.valueOf(newAmount));
        // The amount is read again after setText so the cursor lands after the last digit of the
        // new text.
        activity.amountInput.setSelection(activity.getAmount().length());
    }
}

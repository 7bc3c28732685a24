/*
 * Adds 5000 to the deposit amount on the ManualDepositRkActivity screen on each click.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.ManualDepositRkActivity;

public class DepositAmountClickListener7 implements View.OnClickListener {
    public final ManualDepositRkActivity activity;

    public DepositAmountClickListener7(ManualDepositRkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int currentAmount;
        // An empty field counts as 0, so the first click gives 5000. Text that isn't a whole
        // number makes parseInt throw NumberFormatException.
        String amo = activity.getAmount().isEmpty() ? "0" : activity.getAmount();
        currentAmount = Integer.parseInt(amo);
        int newAmount = currentAmount + 5000;
        activity.amountInput.setText(String.valueOf(newAmount));
        activity.amountInput.setSelection(activity.getAmount().length()); //sets cursor to the end of text
    }
}

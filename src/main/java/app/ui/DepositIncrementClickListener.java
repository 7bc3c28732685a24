/*
 * Adds 20000 to the amount typed in the instant deposit fragment, treating an empty field as 0,
 * and moves the cursor to the end.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.InstantDepositFragment;

public class DepositIncrementClickListener implements View.OnClickListener {
    public final InstantDepositFragment fragment;

    public DepositIncrementClickListener(InstantDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InstantDepositFragment fragment = this.fragment;
        // For example, an amount of 500 becomes 20500; text that is not an integer makes parseInt
        // throw NumberFormatException.
        int newAmount = Integer.parseInt(fragment.getAmount().isEmpty() ? "0" : fragment.getAmount()) + 20000;
        fragment.amountInput.setText(String.valueOf(newAmount));
        fragment.amountInput.setSelection(fragment.getAmount().length());
    }
}

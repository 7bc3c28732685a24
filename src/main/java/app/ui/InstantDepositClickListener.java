/*
 * Adds 15000 to the amount typed in InstantDepositFragment, treating empty text as 0, then moves
 * the cursor to the end. For example, "200" becomes "15200".
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.InstantDepositFragment;

public class InstantDepositClickListener implements View.OnClickListener {
    public final InstantDepositFragment fragment;
    public InstantDepositClickListener(InstantDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String s = fragment.getAmount();
        // Non-numeric text throws NumberFormatException here.
        int i = 15000 + Integer.parseInt(s.isEmpty() ? "0" : fragment.getAmount());
        fragment.amountInput.setText(String.valueOf(i));
        fragment.amountInput.setSelection(fragment.getAmount().length());
    }
}

/*
 * Click handler that raises the deposit fragment's amount by 25000.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.InstantDepositFragment;

public class AmountIncrementClickListener2 implements View.OnClickListener {

    public final InstantDepositFragment fragment;

    public AmountIncrementClickListener2(InstantDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String amountVal = fragment.getAmount();
        // An empty amount counts as 0, so a blank field becomes "25000"; text that is not an
        // integer makes parseInt throw.
        int amount = Integer.parseInt(amountVal.isEmpty() ? "0" : fragment.getAmount());
        int res = amount + 25000;
        fragment.amountInput.setText(String.valueOf(res));
        // getAmount is read again after setText, so the cursor lands after the new digits, e.g. at
        // position 5 for "25000".
        fragment.amountInput.setSelection(fragment.getAmount().length());
    }
}

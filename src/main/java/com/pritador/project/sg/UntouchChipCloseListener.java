/*
 * Handles a close-icon tap on a selected chip: the chip leaves topChips, addChip puts a fresh
 * unchecked chip with the same text into chipsZero, and the total is recalculated.
 */
package com.pritador.project.sg;

import android.view.View;

public class UntouchChipCloseListener implements View.OnClickListener {
    public final UntouchChipCheckedListener listener;

    public UntouchChipCloseListener(UntouchChipCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.pana.topChips.removeView(listener.chip);
        listener.pana.addChip(listener.chip.getText().toString(), true);
        ActivityRegularUntouchBikhrePana.updateTotal(listener.pana);
    }
}

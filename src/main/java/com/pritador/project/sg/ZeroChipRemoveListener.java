/*
 * Handles a selected zero-set chip's close icon: it drops the chip from selectedChipGroup, puts a
 * new unchecked chip with the same text into zeroChipGroup and recomputes the total.
 */
package com.pritador.project.sg;

import android.view.View;

public class ZeroChipRemoveListener implements View.OnClickListener {
    public final ZeroChipListener listener;

    @Override
    public void onClick(View v) {
        listener.activity.selectedChipGroup.removeView(listener.chip);
        listener.activity.addZeroChip(listener.chip.getText().toString(),true);
        ActivityJodiEvenOdd.updateTotal(listener.activity);

    }

    public ZeroChipRemoveListener(ZeroChipListener listener) {
        this.listener = listener;
    }

}

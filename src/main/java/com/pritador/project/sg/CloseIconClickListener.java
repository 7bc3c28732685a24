/*
 * Handles a chip's close icon: it removes the chip from topChips, adds a new unchecked chip with
 * the same text to zeroChips, and refreshes the total.
 */
package com.pritador.project.sg;

import android.view.View;

public class CloseIconClickListener implements View.OnClickListener {

    public final ChipCheckedListener owner;

    public CloseIconClickListener(ChipCheckedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.chart.topChips.removeView(owner.chip);
        owner.chart.addChip(owner.chip.getText().toString(), true);
        ActivityRegular56PanaChart.refreshTotal(owner.chart);
    }
}

/*
 * Handles a tap on a selected chip's close icon: the chip leaves selectedChips, a fresh unchecked
 * copy with the same text joins unselectedChips through addChip, and the total is recomputed.
 */
package com.pritador.project.ls;

import android.view.View;

public class ChipCloseClickListener implements View.OnClickListener {
    public final LinePanaChipCheckedListener listener;

    public ChipCloseClickListener(LinePanaChipCheckedListener listener2) {
        this.listener = listener2;
    }

    @Override
    public void onClick(View v) {
        this.listener.chart.selectedChips.removeView(this.listener.chip);
        this.listener.chart.addChip(this.listener.chip.getText().toString(), true);
        ActivityRegularLinePanaChart.updateTotalVisibility(this.listener.chart);
    }
}

/*
 * Handles a tap on a bet chip's close icon: removes the chip from topChips, adds its text back to
 * selectedChips as a new unchecked chip, then recomputes the total.
 */
package com.pritador.project.sg;

import android.view.View;

public class ChipCloseClickListener implements View.OnClickListener {
    public final LinePanaChipCheckedListener listener;

    @Override
    public void onClick(View v) {
        //remove from chipgroup
        listener.chart.topChips.removeView(listener.chip);
        listener.chart.addChipToGroup(listener.chip.getText().toString(), true);
        ActivityRegularLinePanaChart.refreshTotal(listener.chart);
    }

    public ChipCloseClickListener(LinePanaChipCheckedListener listener) {
        super();
        this.listener = listener;
    }
}

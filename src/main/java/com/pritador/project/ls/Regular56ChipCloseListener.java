/*
 * Handles a tap on a selected chip's close icon: the chip leaves topChips, a new unchecked chip
 * with the same text goes into zeroChips through addChip, and the total is recalculated.
 */
package com.pritador.project.ls;

import android.view.View;

public class Regular56ChipCloseListener implements View.OnClickListener {
    public final Regular56ChipCheckListener checkListener;

    public Regular56ChipCloseListener(Regular56ChipCheckListener chipCheckListener) {
        this.checkListener = chipCheckListener;
    }

    @Override
    public void onClick(View view) {
        // Remove the chip from topChips and add it back to zeroChips
        checkListener.chart.topChips.removeView(checkListener.chip);
        checkListener.chart.addChip(checkListener.chip.getText().toString(), true);
        ActivityRegular56PanaChart.updateTotal(checkListener.chart);
    }
}

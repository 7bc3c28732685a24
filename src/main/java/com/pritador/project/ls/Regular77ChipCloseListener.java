package com.pritador.project.ls;

import android.view.View;

/**
 * Close-icon handler for a selected chip. It puts a fresh unchecked copy back in zeroChips and
 * recomputes the total.
 */
public class Regular77ChipCloseListener implements View.OnClickListener {
    public final Regular77ChipCheckListener checkListener;

    @Override
    public void onClick(View v) {
        // Top Chip was removed. Let's add back to zeros as an unchecked chip.
        checkListener.chart.topChips.removeView(checkListener.chip);
        // A new chip with its own check listener replaces the removed one. moveFirst true means it
        // is added unchecked, without setChecked.
        checkListener.chart.addBetChip(checkListener.chip.getText().toString(), true);
        ActivityRegular77Pana9CutChart.refreshTotal(checkListener.chart);
    }

    public Regular77ChipCloseListener(Regular77ChipCheckListener checkListener) {
        this.checkListener = checkListener;
    }
}

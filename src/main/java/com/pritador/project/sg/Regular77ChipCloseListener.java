/*
 * Handles a chip's close icon: the chip leaves topChips, a new unchecked chip with the same label
 * goes into zeroChips, and the total is recomputed.
 */
package com.pritador.project.sg;

import android.view.View;

public class Regular77ChipCloseListener implements View.OnClickListener {

    public final Regular77ChipCheckListener checkListener;

    public Regular77ChipCloseListener(Regular77ChipCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onClick(View view) {
        checkListener.ui.topChips.removeView(checkListener.chip);
        checkListener.ui.addChip(checkListener.chip.getText().toString(), true);
        ActivityRegular77Pana9CutChart.updateTotal(checkListener.ui);
    }
}

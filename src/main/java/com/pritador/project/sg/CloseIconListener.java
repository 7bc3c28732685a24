/*
 * Handles a tap on a selected chip's close icon by removing the chip from selectedChips, adding a
 * fresh unchecked chip with the same number to unselectedChips, and recomputing the total.
 */
package com.pritador.project.sg;

import android.view.View;

public class CloseIconListener implements View.OnClickListener {
    public final Regular52ChipCheckListener listener;

    public CloseIconListener(Regular52ChipCheckListener chipCheckListener) {
        this.listener = chipCheckListener;
    }

    @Override
    public void onClick(View v) {
        this.listener.activity.selectedChips.removeView(this.listener.chip);
        this.listener.activity.addNumberChip(this.listener.chip.getText().toString(), true);
        ActivityRegular52PanaChart.refreshTotal(this.listener.activity);
    }
}

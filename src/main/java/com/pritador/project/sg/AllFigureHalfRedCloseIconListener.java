/*
 * Close-icon handler for a top chip: it removes the chip from topChips, puts a new unchecked chip
 * with the same text into zeroChips, and recomputes the total.
 */
package com.pritador.project.sg;

import android.view.View;

public class AllFigureHalfRedCloseIconListener implements View.OnClickListener {
    public final AllFigureHalfRedChipCheckListener chipCheckListener;

    public AllFigureHalfRedCloseIconListener(AllFigureHalfRedChipCheckListener chipCheckListener) {
        this.chipCheckListener = chipCheckListener;
    }

    @Override
    public void onClick(View view) {
        chipCheckListener.activity.topChips.removeView(chipCheckListener.chip);
        // addTopChip always builds a new chip, so the removed chip is dropped rather than reused.
        chipCheckListener.activity.addTopChip(chipCheckListener.chip.getText().toString(), true);
        ActivityRegularAllFigureHalfRedPana.refreshTotalVisibility(chipCheckListener.activity);
    }
}

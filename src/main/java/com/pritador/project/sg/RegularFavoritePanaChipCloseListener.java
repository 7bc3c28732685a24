/*
 * Handles a tap on a top chip's close icon. It removes that chip from topChipGroup, adds a new
 * unchecked chip with the same text to selectedChipGroup through addChip, and recomputes the
 * total.
 */
package com.pritador.project.sg;

import android.view.View;

public class RegularFavoritePanaChipCloseListener implements View.OnClickListener {
    public final RegularFavoritePanaChipCheckListener checkListener;

    public RegularFavoritePanaChipCloseListener(RegularFavoritePanaChipCheckListener checkListener) {
        this.checkListener =checkListener;
    }

    @Override
    public void onClick(View v) {
        checkListener.activity.topChipGroup.removeView(checkListener.chip);
        // Move the chip back to selectedChipGroup
        checkListener.activity.addChip(checkListener.chip.getText().toString(),true);
        ActivityRegularFavoritePana.refreshTotal(checkListener.activity);
    }
}

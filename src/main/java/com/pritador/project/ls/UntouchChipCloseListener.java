package com.pritador.project.ls;

import android.view.View;

/**
 * Takes a chip out of the selection by dropping it from topChipGroup and creating a fresh
 * unchecked chip with the same text in zeroChipGroup.
 */
public class UntouchChipCloseListener implements View.OnClickListener {
    public final UntouchChipCheckListener checkListener;

    public UntouchChipCloseListener(UntouchChipCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onClick(View v) {
        checkListener.activity.topChipGroup.removeView(checkListener.chip);
        // The removed Chip object is not reused. The replacement gets a new UntouchChipCheckListener
        // through addBetChip.
        checkListener.activity.addBetChip(checkListener.chip.getText().toString(), true);
        ActivityRegularUntouchBikhrePana.updateTotal(checkListener.activity);
    }
}

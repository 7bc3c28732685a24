/*
 * Handles a selected chip's close icon by removing it from topChipGroup and adding a fresh
 * unchecked chip with the same text to the pool, then recomputes the total.
 */
package com.pritador.project.sg;

import android.view.View;

public class ChipCloseListener implements View.OnClickListener {

    private final ChipCheckListener listener;

    public ChipCloseListener(ChipCheckListener chipCheckListener) {

        this.listener = chipCheckListener;
    }

    @Override
    public void onClick(View v) {

        listener.activity.topChipGroup.removeView(listener.chip);
        listener.activity.addSelectedChip(listener.chip.getText().toString(), true);
        ABRCutGamesEX.showTotal(listener.activity);
    }
}

/*
 * Handles a chip's close icon by taking it out of topChipGroup, adding a new unchecked chip with
 * the same text to singleChipGroup, and recomputing the total.
 */
package com.pritador.project.ls;

import android.view.View;

public class ChipCloseListener implements View.OnClickListener {

    public final ChipCheckListener checkListener;

    public ChipCloseListener(ChipCheckListener checkListener) {

        this.checkListener = checkListener;
    }

    @Override
    public void onClick(View view) {
        checkListener.activity.topChipGroup.removeView(checkListener.chip);

        checkListener.activity.addChip(
                checkListener.chip.getText().toString(),
                true
        );

        ActivityABR100.refreshTotal(checkListener.activity);
    }
}

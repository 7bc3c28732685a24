/*
 * Handles a selected three-set chip's close icon: it drops the chip from selectedChipGroup, puts a
 * new unchecked chip with the same text into threeChipGroup and recomputes the total.
 */
package com.pritador.project.sg;

import android.view.View;

public class ThreeChipRemoveListener implements View.OnClickListener {
    public final ThreeChipListener listener;

    @Override
    public void onClick(View v) {
        listener.activity.selectedChipGroup.removeView(listener.chip);
        listener.activity.addThreeChip(listener.chip.getText().toString(), true);
        ActivityJodiEvenOdd.updateTotal(listener.activity);
    }

    public ThreeChipRemoveListener(ThreeChipListener listener) {
        this.listener = listener;
    }

}

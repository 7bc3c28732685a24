/*
 * Handles a selected two-set chip's close icon: it drops the chip from selectedChipGroup, puts a
 * new unchecked chip with the same text into twoChipGroup and recomputes the total.
 */
package com.pritador.project.sg;

import android.view.View;

public class TwoChipRemoveListener implements View.OnClickListener {
    public final TwoChipListener listener;



    public TwoChipRemoveListener(TwoChipListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        listener.activity.selectedChipGroup.removeView(listener.chip);
        listener.activity.addTwoChip(listener.chip.getText().toString(),true);
        ActivityJodiEvenOdd.updateTotal(listener.activity);
    }

}

/*
 * Handles a selected one-set chip's close icon: it drops the chip from selectedChipGroup, puts a
 * new unchecked chip with the same text into oneChipGroup and recomputes the total.
 */
package com.pritador.project.sg;

import android.view.View;

public class OneChipRemoveListener implements View.OnClickListener {
    public final OneChipListener listener;

    @Override
    public void onClick(View v) {
        listener.activity.selectedChipGroup.removeView(listener.chip);
        listener.activity.addOneChip(listener.chip.getText().toString(), true);
        ActivityJodiEvenOdd.updateTotal(listener.activity);

    }

    public OneChipRemoveListener(OneChipListener listener) {
        this.listener = listener;
    }

}

/*
 * Close-icon handler for selected chips: removes the chip from topChips, adds a new unchecked chip
 * with the same text to zeroChips through addUserChip, and recomputes the total.
 */
package com.pritador.project.sg;

import android.view.View;

public class TouchChipkeChipCloseListener implements View.OnClickListener {
    public final TouchChipkeChipCheckListener listener;

    public TouchChipkeChipCloseListener(TouchChipkeChipCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.pana.topChips.removeView(listener.chip);
        listener.pana.addUserChip(listener.chip.getText().toString(), true);
        ActivityRegularTouchChipkePana.updateTotal(listener.pana);
    }
}

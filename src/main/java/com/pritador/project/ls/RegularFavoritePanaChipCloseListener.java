/*
 * Undoes a favorite pana chip's selection when its close icon is tapped, using the activity and
 * chip held by the ChipCheckedListener it wraps.
 */
package com.pritador.project.ls;

import android.view.View;

public class RegularFavoritePanaChipCloseListener implements View.OnClickListener {


    public final ChipCheckedListener checkedListener;

    public RegularFavoritePanaChipCloseListener(ChipCheckedListener chipCheckedListener) {
        checkedListener=chipCheckedListener;
    }

    /**
     * Moves the chip from topChips back to zeroChips unchecked, then recomputes the total.
     */
    @Override
    public void onClick(View view) {
        // The chip leaves topChips first; only its text is passed on, so the chip that reappears
        // is built by addChip.
        checkedListener.activity.topChips.removeView(checkedListener.chip);
        checkedListener.activity.addChip(checkedListener.chip.getText().toString(),true);
        ActivityRegularFavoritePana.refreshTotal(checkedListener.activity);
    }
}

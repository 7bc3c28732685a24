/*
 * Moves a digit-zero chip into topChips when checked and back into zeroChips when unchecked, then
 * refreshes the activity's total.
 */
package com.pritador.project.ls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegularFavoritePana activity;
    public final Chip chip;

    public ChipCheckedListener(ActivityRegularFavoritePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The close-icon listener is reattached on every change, even while initializing.
        chip.setOnCloseIconClickListener(new RegularFavoritePanaChipCloseListener(this));
        // Changes made while addZeroChips runs are ignored, so the chip stays where addChip put
        // it.
        if (activity.initializing) {
            return;
        }
        // A view can have only one parent, so the chip is detached before it is added to the
        // target group.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        ViewGroup group;
        if (isChecked) {
            chip.setCloseIconVisible(true);
            group = activity.topChips;
        } else {
            chip.setCloseIconVisible(false);
            group = activity.zeroChips;
        }
        group.addView(chip);

        activity.viewPanel.setVisibility(View.VISIBLE);

        ActivityRegularFavoritePana.refreshTotal(activity);

    }

}

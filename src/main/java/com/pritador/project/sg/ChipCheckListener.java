/*
 * Moves a zero-row chip between the pool, chipGroupZero, and the selection, topChipGroup, as it is
 * checked or unchecked. It then shows the panel and recomputes the total. While the activity is
 * initializing, it only attaches the close-icon handler.
 */
package com.pritador.project.sg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public  final ABRCutGamesEX activity;
    public final Chip chip;

    public ChipCheckListener(ABRCutGamesEX activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        chip.setOnCloseIconClickListener(new ChipCloseListener(this));
        if(activity.initializing){

            return;
        }

        // A view can have only one parent, so the chip is detached before being added to the other
        // group.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        if (isChecked) {
            chip.setCloseIconVisible(true);
            activity.topChipGroup.addView(chip);

        } else {
            chip.setCloseIconVisible(false);
            activity.chipGroupZero.addView(chip);
        }

        activity.panelView.setVisibility(View.VISIBLE);
        ABRCutGamesEX.showTotal(activity);

    }
}

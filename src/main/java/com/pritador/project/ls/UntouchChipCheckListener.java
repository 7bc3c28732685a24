/*
 * Moves a chip between the selected group and the unselected pool whenever its checked state
 * changes, then shows the panel and recomputes the total. While the activity is loading chips, it
 * installs the close handler and leaves placement unchanged.
 */
package com.pritador.project.ls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class UntouchChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularUntouchBikhrePana activity;
    public final Chip chip;

    public UntouchChipCheckListener(ActivityRegularUntouchBikhrePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The handler is installed before the loading check, so preselected chips get a working
        // close icon.
        chip.setOnCloseIconClickListener(new UntouchChipCloseListener(UntouchChipCheckListener.this));
        if (activity.chipsLoading) return;

        // The chip is detached first, because a view cannot be added to a second parent.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        if (isChecked) {
            chip.setCloseIconVisible(true);
            activity.topChipGroup.addView(chip);
        } else {
            chip.setCloseIconVisible(false);
            activity.zeroChipGroup.addView(chip);
        }

        activity.panelView.setVisibility(View.VISIBLE);
        ActivityRegularUntouchBikhrePana.updateTotal(activity);
    }
}

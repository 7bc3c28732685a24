/*
 * Keeps the topChips group of ActivityStarLineGameSinglePatti in step with one chip's checked
 * state, and makes panelView visible when the chip is checked. The close icon set on check removes
 * the chip from topChips without changing its checked state.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

/**
 * Moves the given chip into topChips when it is checked. Unchecking takes it out of topChips
 * again.
 */
public class StarLineSinglePattiChipListener2 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityStarLineGameSinglePatti activity;
    public final com.google.android.material.chip.Chip   chip;

    public StarLineSinglePattiChipListener2(ActivityStarLineGameSinglePatti   activity,
            com.google.android.material.chip.Chip   chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking only removes the chip; panelView and the close icon are left as they are.
        if (!isChecked) {
            activity.topChips.removeView(chip);
            return;
        }

        final ActivityStarLineGameSinglePatti activityStarLineGameSinglePatti = this.activity;
        com.google.android.material.chip.Chip   chipView = this.chip;
        // Detaching first is needed because addView throws IllegalStateException when the chip
        // already has a parent.
        if (chipView.getParent() != null) {
            ((ViewGroup) chipView.getParent()).removeView(chipView);
        }
        activityStarLineGameSinglePatti.topChips.addView(chipView);
        activityStarLineGameSinglePatti.panelView.setVisibility(View.VISIBLE);
        chipView.setCloseIconVisible(true);
        chipView.setOnCloseIconClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                activityStarLineGameSinglePatti.topChips.removeView(chip);
            }
        });
    }
}

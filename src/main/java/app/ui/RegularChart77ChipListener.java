/*
 * Moves its chip into the activity's topChips group on every checked-state change, whether checked
 * or unchecked. It also makes pView visible and adds a close icon that takes the chip back out of
 * topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.pritador.project.sg.ActivityRegular77Pana9CutChart;

public class RegularChart77ChipListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegular77Pana9CutChart activity;
    public final com.google.android.material.chip.Chip   chip;

    public RegularChart77ChipListener(ActivityRegular77Pana9CutChart   activity,
            com.google.android.material.chip.Chip   chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        final ActivityRegular77Pana9CutChart activityRegular77Pana9CutChart4 = this.activity;
        com.google.android.material.chip.Chip   chipView = this.chip;
        // Detaching from the old parent first is required, because addView throws
        // IllegalStateException for a view that already has a parent.
        if (chipView.getParent() != null) {
            ((ViewGroup) chipView.getParent()).removeView(chipView);
        }
        activityRegular77Pana9CutChart4.topChips.addView(chipView);
        activityRegular77Pana9CutChart4.pView.setVisibility(View.VISIBLE);
        chipView.setCloseIconVisible(true);
        // Each change installs a new close listener, replacing the previous one.
        chipView.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityRegular77Pana9CutChart4.topChips.removeView(chip);
            }
        });
    }
}

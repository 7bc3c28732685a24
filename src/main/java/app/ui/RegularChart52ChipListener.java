/*
 * Moves its chip into the activity's selectedChips group on every checked-state change, in either
 * direction. It also shows progressView and gives the chip a close icon that removes it from that
 * group again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.pritador.project.sg.ActivityRegular52PanaChart;

public class RegularChart52ChipListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegular52PanaChart activity;
    public final com.google.android.material.chip.Chip   chip;

    public RegularChart52ChipListener(ActivityRegular52PanaChart   activity,
            com.google.android.material.chip.Chip   chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {

        final ActivityRegular52PanaChart activityRegular52PanaChart = this.activity;
        com.google.android.material.chip.Chip   chipView = this.chip;
        // A view can have only one parent, so the chip is detached first. Otherwise addView throws
        // IllegalStateException.
        if (chipView.getParent() != null) {
            ((ViewGroup) chipView.getParent()).removeView(chipView);
        }
        activityRegular52PanaChart.selectedChips.addView(chipView);
        activityRegular52PanaChart.progressView.setVisibility(View.VISIBLE);
        chipView.setCloseIconVisible(true);
        // Each change installs a new close listener, replacing any earlier one.
        chipView.setOnCloseIconClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                activityRegular52PanaChart.selectedChips.removeView(chip);
            }
        });
    }
}

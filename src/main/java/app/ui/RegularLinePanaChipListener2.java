/*
 * Moves its chip into the activity's topChips group on each checked-state change, in either
 * direction. It also makes placeholderView visible and gives the chip a close icon that removes it
 * from topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.pritador.project.sg.ActivityRegularLinePanaChart;

public class RegularLinePanaChipListener2 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegularLinePanaChart activity;
    public final com.google.android.material.chip.Chip   chip;

    public RegularLinePanaChipListener2(ActivityRegularLinePanaChart   activity,
            com.google.android.material.chip.Chip   chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        final ActivityRegularLinePanaChart activityRegularLinePanaChart = this.activity;
        com.google.android.material.chip.Chip   chipView = this.chip;
        // The chip is detached from any current parent first, because addView throws
        // IllegalStateException for a view that already has one.
        if (chipView.getParent() != null) {
            ((ViewGroup) chipView.getParent()).removeView(chipView);
        }
        activityRegularLinePanaChart.topChips.addView(chipView);
        activityRegularLinePanaChart.placeholderView.setVisibility(View.VISIBLE);
        chipView.setCloseIconVisible(true);
        // Every change sets a new close listener over the previous one.
        chipView.setOnCloseIconClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                activityRegularLinePanaChart.topChips.removeView(chip);
            }
        });
    }
}

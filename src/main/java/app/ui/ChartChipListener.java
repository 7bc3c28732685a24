/*
 * On every checked-state change, re-parents the chip into the activity's topChips group, makes
 * progressView visible and arms the close icon to take the chip back out of topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular56PanaChart;

public class ChartChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegular56PanaChart activity;
    public final Chip chip;

    public ChartChipListener(ActivityRegular56PanaChart activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chip is detached from its current parent first, because adding a view that still has
        // a parent throws.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        activity.topChips.addView(chip);
        activity.progressView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // Closing only removes the chip from topChips. progressView stays visible and the chip's
        // checked state is not touched here.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.topChips.removeView(chip);
            }
        });
    }
}

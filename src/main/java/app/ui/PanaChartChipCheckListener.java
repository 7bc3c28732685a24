/*
 * On each checked-state change, in either direction, moves the chip into the activity's topChips
 * group and shows placeholderView. It also turns on the chip's close icon, whose click removes the
 * chip from topChips without returning it to its former parent.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularLinePanaChart;

public class PanaChartChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularLinePanaChart activity;
    public final Chip chip;

    public PanaChartChipCheckListener(ActivityRegularLinePanaChart activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Remove chip from its current parent
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        // Add chip to the top chip group
        activity.topChips.addView(chip);
        // Nothing in this listener hides placeholderView again, even after the last chip is
        // closed.
        activity.placeholderView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        // Set click listener for removing chip
        chip.setOnCloseIconClickListener(v -> activity.topChips.removeView(chip));
    }
}

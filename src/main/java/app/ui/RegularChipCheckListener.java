package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

/**
 * Moves the chip into the activity's top group when checked (unchecking takes it out again),
 * and lets its close icon remove it again.
 */
public class RegularChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularUntouchBikhrePana activity;
    public final Chip chip;

    public RegularChipCheckListener(ActivityRegularUntouchBikhrePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            activity.topChips.removeView(chip);
            return;
        }

        // A view can have only one parent, and addView rejects a child that is still attached, so
        // the chip is detached first.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip); // Remove from previous parent
        }

        activity.topChips.addView(chip); // Add the chip to topChips
        activity.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel stays visible after this removal.
                activity.topChips.removeView(chip); // Remove chip from the group
            }
        });
    }
}

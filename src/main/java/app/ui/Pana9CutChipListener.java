package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular77Pana9CutChart;

/**
 * Moves the chip into activity.topChips on any checked change. Checking and unchecking both do
 * this.
 */
public class Pana9CutChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegular77Pana9CutChart activity;
    public final Chip chip;

    public Pana9CutChipListener(ActivityRegular77Pana9CutChart activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A View can have only one parent, and addView throws IllegalStateException otherwise. So
        // the chip is detached first.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity. topChips.addView(chip);
        // 0 is View.VISIBLE.
        activity.pView.setVisibility(0);
        chip.setCloseIconVisible(true);

        // The close icon removes the chip from topChips only. It is not put back into its earlier
        // parent.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.topChips.removeView(chip);

            }
        });

    }
}

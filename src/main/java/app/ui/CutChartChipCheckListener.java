package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular77Pana9CutChart;

/**
 * Moves the chip into topChips on every checked-state change, checked or not, because isChecked is
 * not read. A view can have only one parent, so it is detached before addView.
 */
public class CutChartChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegular77Pana9CutChart activity;
    public final Chip chip;

    public CutChartChipCheckListener(ActivityRegular77Pana9CutChart activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    /**
     * Each call replaces the close-icon listener. Closing removes the chip from topChips without
     * returning it to its former group.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Detach the chip from its current parent, if any
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        // Add the chip to the top chip group
        activity.topChips.addView(chip);

        // Make the placeholder view visible
        activity.pView.setVisibility(View.VISIBLE);

        // Enable the close icon on the chip
        chip.setCloseIconVisible(true);

        // Set a listener to remove the chip when the close icon is clicked
        chip.setOnCloseIconClickListener(view -> activity.topChips.removeView(chip));
    }
}

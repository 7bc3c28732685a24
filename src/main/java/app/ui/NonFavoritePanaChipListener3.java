/*
 * Checked-change listener that moves its chip into the activity's checkedChips group, makes viewP
 * visible and gives the chip a close icon that takes it out of that group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularNonFavoritePana;

public class NonFavoritePanaChipListener3 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegularNonFavoritePana activity;
    public final Chip chip;

    public NonFavoritePanaChipListener3(ActivityRegularNonFavoritePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached first; otherwise addView throws
        // IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        // This runs on uncheck as well as check, because isChecked is never read; a closed chip is
        // not returned to its earlier group.
        activity.checkedChips.addView(chip);
        activity.viewP.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.checkedChips.removeView(chip);
            }
        });
    }
}

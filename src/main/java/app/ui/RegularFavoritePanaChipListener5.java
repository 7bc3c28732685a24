/*
 * On every check-state change, moves the chip into the activity's topChipGroup, shows panelView
 * and adds a close icon. Tapping that icon removes the chip from topChipGroup without restoring
 * its earlier parent or hiding panelView.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularFavoritePana;

public class RegularFavoritePanaChipListener5 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularFavoritePana activity;
    public final Chip chip;

    public RegularFavoritePanaChipListener5(ActivityRegularFavoritePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chip must leave its current parent before it can be added to topChipGroup.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip); // remove from parent

        }

        activity.topChipGroup.addView(chip);
        activity.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.topChipGroup.removeView(chip);
            }
        });
    }
}

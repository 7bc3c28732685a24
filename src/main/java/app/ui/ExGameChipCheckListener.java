/*
 * Moves a chip into the activity's top chip group whenever its check state changes, checked or
 * unchecked, and shows the placeholder view. It also makes the chip's close icon remove it from
 * that group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.ls.ActivityABR100;

public class ExGameChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityABR100 activity;
    public final Chip chip;

    public ExGameChipCheckListener(ActivityABR100 activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A view can have only one parent, so addView would throw if the chip were still inside
        // its original group; detaching it first avoids that.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip); // Remove from previous parent
        }

        activity.topChipGroup.addView(chip); // Add the chip to the topChipGroup
        activity.placeholderView.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.topChipGroup.removeView(chip); // Remove chip from the group
            }
        });
    }
}

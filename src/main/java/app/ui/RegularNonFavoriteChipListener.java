/*
 * Moves a chip into the activity's checkedChips group each time its checked state changes, checked
 * or not, and shows viewP. It also sets a close icon that removes the chip from checkedChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularNonFavoritePana;

public class RegularNonFavoriteChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularNonFavoritePana activity;
    public final Chip chip;

    public RegularNonFavoriteChipListener(ActivityRegularNonFavoritePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Detaching first is required: a view can have only one parent, and addView throws
        // IllegalStateException when the chip is still attached elsewhere.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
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

/*
 * Moves a chip into topChipGroup of ActivityRegularFavoritePana on each checked-state change. It
 * also makes panelView visible and adds a close icon that takes the chip out of topChipGroup.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularFavoritePana;

public class RegularFavoritePanaChipListener6 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularFavoritePana pana;
    public final Chip chip;

    public RegularFavoritePanaChipListener6(ActivityRegularFavoritePana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Removing the chip from its old parent first is needed, because addView fails for a view
        // that already has a parent. A chip already in topChipGroup is just added again at the
        // end.
        if (chip.getParent() != null) {
            ViewGroup chipParent = (ViewGroup) chip.getParent();
            chipParent.removeView(chip);
        }

        pana.topChipGroup.addView(chip);
        pana.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chip is not restored to its earlier group, so after closing it is shown
                // nowhere.
                pana.topChipGroup.removeView(chip);
            }
        });
    }

}

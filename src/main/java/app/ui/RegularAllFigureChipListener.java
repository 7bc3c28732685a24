/*
 * Reacts to any check change on one chip, checked or unchecked alike. It moves that chip to the
 * end of activity.topChips, shows panelView and arms the close icon to take the chip back out of
 * topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularAllFigureHalfRedPana;

public class RegularAllFigureChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularAllFigureHalfRedPana activity;
    public final Chip chip;

    public RegularAllFigureChipListener(ActivityRegularAllFigureHalfRedPana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chip must be detached first because addView throws IllegalStateException for a view
        // that still has a parent.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.topChips.addView(chip);
        activity.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.topChips.removeView(chip);
            }
        });
    }
}

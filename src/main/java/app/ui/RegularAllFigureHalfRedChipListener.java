/*
 * Places a chip in the activity's topChips group whenever its checked state changes in either
 * direction and shows panelView. It also turns on a close icon whose click takes the chip back out
 * of topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularAllFigureHalfRedPana;

public class RegularAllFigureHalfRedChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularAllFigureHalfRedPana activity;
    public final Chip chip;

    public RegularAllFigureHalfRedChipListener(ActivityRegularAllFigureHalfRedPana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        activity.topChips.addView(chip);
        activity.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // A new close listener replaces the previous one on each state change, and clicking it
        // only removes the chip; panelView stays visible.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.topChips.removeView(chip);
            }
        });
    }
}

/*
 * Reacts to any check change of a chip, checked or unchecked, by detaching it from its current
 * parent and adding it to the activity's topChips, then showing panelView. Detaching first is
 * needed because Android throws when a view that already has a parent is added again. The chip's
 * close icon then removes it from topChips and does not put it back in its old group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularAllFigureHalfRedPana;

public class HalfRedPanaChipToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegularAllFigureHalfRedPana activity;

    public final Chip chip;

    public HalfRedPanaChipToggleListener(ActivityRegularAllFigureHalfRedPana a, Chip c) {
        this.activity = a;
        this.chip = c;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        activity.topChips.addView(chip);
        activity.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.topChips.removeView(chip);
            }
        });
    }
}

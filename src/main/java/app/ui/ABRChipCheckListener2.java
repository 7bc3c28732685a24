/*
 * Moves a chip into the activity's top chip group whenever its checked state changes, and lets its
 * close icon take it back out. The chip is detached from any current parent first, because a view
 * that already has a parent cannot be added to another group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ABRCutGamesEX;

public class ABRChipCheckListener2 implements CompoundButton.OnCheckedChangeListener
{

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(chip.getParent() != null) {
            ((ViewGroup)chip.getParent()).removeView(chip);
        }

        // The panel is shown on every change, checked or unchecked, since isChecked is never read.
        abrActivity.topChipGroup.addView(chip);
        abrActivity.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal only drops the chip from the top group; it is not put back in its
                // previous parent.
                abrActivity.topChipGroup.removeView(chip);
            }
        });
    }

    public ABRChipCheckListener2(ABRCutGamesEX currentInstance, Chip chipNew) {
        this.abrActivity = currentInstance;
        this.chip = chipNew;
    }

    public final Chip chip;
    public final ABRCutGamesEX abrActivity;
}

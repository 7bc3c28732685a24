/*
 * Moves the chip into the activity's topChipGroup on every checked-state change, checked or
 * unchecked, then shows placeholderView and the chip's close icon; tapping that icon removes the
 * chip from topChipGroup.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.ls.ActivityABR100;

public class Abr100ChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityABR100 game;
    public final Chip chip;

    public Abr100ChipListener(ActivityABR100 activity, Chip chip1) {
        game = activity;
        chip = chip1;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached first; otherwise addView would
        // throw IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        game.topChipGroup.addView(chip);
        game.placeholderView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        // Closing Chip
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                game.topChipGroup.removeView(chip);
            }
        });

    }
}

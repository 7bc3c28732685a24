/*
 * Moves the bound chip into the activity's top chip group whenever its checked state changes,
 * shows the placeholder view, and turns on a close icon that takes the chip back out of that
 * group. Each listener holds one activity and the one chip it was built for.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.ls.ActivityABR100;

public class Abr100ChipListener2 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityABR100 game;
    public final Chip chip;

    public Abr100ChipListener2(ActivityABR100 game, Chip chip) {
        this.game = game;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A view can have only one parent, and adding one that still has a parent throws, so the
        // chip is detached first. This runs on both check and uncheck, since isChecked is not
        // read.
        if (chip.getParent() != null)
            ((ViewGroup) chip.getParent()).removeView(chip);
        game.topChipGroup.addView(chip);
        game.placeholderView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                game.topChipGroup.removeView(chip);
            }
        });
    }
}

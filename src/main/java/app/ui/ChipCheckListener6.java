/*
 * On any check change of its chip, moves the chip into the screen's chip group and makes the
 * chip's close icon take it back out of that group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.PrimeJodiGamesEX;

public class ChipCheckListener6 implements CompoundButton.OnCheckedChangeListener {
    public final PrimeJodiGamesEX screen;
    public final Chip chip;

    public ChipCheckListener6(PrimeJodiGamesEX screen, Chip chip) {
        this.screen = screen;
        this.chip = chip;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached first; adding a view that still
        // has a parent throws.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        screen.chipGroup.addView(chip);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screen.chipGroup.removeView(chip);

            }
        });
    }
}

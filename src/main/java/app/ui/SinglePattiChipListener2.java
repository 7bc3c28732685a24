/*
 * Moves a chip into game.chipGroupTop on each checked-state change and shows viewP and a close
 * icon. It also remembers the group the chip came from, so that closing the chip can hide the icon
 * and put the chip back there. The change handler and the close handler share that state through
 * originalGroup.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.SinglePattiGamesEX;

public class SinglePattiChipListener2 implements CompoundButton.OnCheckedChangeListener {
    public final SinglePattiGamesEX game;
    public final Chip chip;

    private ViewGroup originalGroup;

    public SinglePattiChipListener2(SinglePattiGamesEX activity, Chip chip1) {
        game = activity;
        chip = chip1;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (chip.getParent() != null) {
            // The top group itself is never recorded. A chip toggled again while already on top
            // keeps pointing at the group it first left.
            if (chip.getParent() != game.chipGroupTop) {
                originalGroup = (ViewGroup) chip.getParent();
            }
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        game.chipGroupTop.addView(chip);
        game.viewP.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        // Closing Chip
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                game.chipGroupTop.removeView(chip);
                chip.setCloseIconVisible(false);
                if (originalGroup != null) {
                    originalGroup.addView(chip);
                }
            }
        });
    }
}

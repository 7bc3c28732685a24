/*
 * On every check-state change, moves the chip into the chipGroupTop of SinglePattiGamesEX and
 * shows viewP. The close icon takes the chip out of chipGroupTop, hides the icon and puts the chip
 * back into the group it came from, which is remembered in originalGroup.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.SinglePattiGamesEX;

public class SinglePattiChipListener5 implements CompoundButton.OnCheckedChangeListener {
    public final SinglePattiGamesEX games;
    public final Chip chip;

    private ViewGroup originalGroup;

    public SinglePattiChipListener5(SinglePattiGamesEX games, Chip chip) {
        this.games = games;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (chip.getParent() != null) {
            // Skipped when the chip already sits in chipGroupTop, so toggling it there does not
            // overwrite originalGroup with the top group itself.
            if (chip.getParent() != games.chipGroupTop) {
                originalGroup = (ViewGroup) chip.getParent();
            }
            ((ViewGroup) chip.getParent()).removeView(chip); // remove from parent

        }

        games.chipGroupTop.addView(chip);
        games.viewP.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                games.chipGroupTop.removeView(chip);
                chip.setCloseIconVisible(false);
                // originalGroup stays null if the chip had no parent when first toggled, and then
                // the close tap only removes it.
                if (originalGroup != null) {
                    originalGroup.addView(chip);
                }
            }
        });

    }
}

/*
 * Chip listener for SinglePattiGamesEX that moves a chip into chipGroupTop whenever its checked
 * state changes and shows viewP. It remembers the group the chip came from in originalGroup, so
 * the close icon can take the chip out of chipGroupTop and return it there.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.SinglePattiGamesEX;

public class SinglePattiChipListener implements CompoundButton.OnCheckedChangeListener {
    public final SinglePattiGamesEX pattiGames;
    public final Chip chip;

    private ViewGroup originalGroup;

    public SinglePattiChipListener(SinglePattiGamesEX singlePattiGamesEX, Chip chip) {
        this.pattiGames = singlePattiGamesEX;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (chip.getParent() != null) {
            // originalGroup changes only when the chip comes from somewhere other than
            // chipGroupTop, so a second change while the chip is already on top keeps the earlier
            // home group.
            if (chip.getParent() != pattiGames.chipGroupTop) {
                originalGroup = (ViewGroup) chip.getParent();
            }
            ViewGroup parentViewGroup = (ViewGroup) chip.getParent();
            parentViewGroup.removeView(chip);
        }
        pattiGames.chipGroupTop.addView(chip);
        pattiGames.viewP.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // Closing removes the chip from chipGroupTop and puts it back in the group it came
        // from.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pattiGames.chipGroupTop.removeView(chip);
                // The close icon is hidden again before the chip returns; if originalGroup is
                // still null, the chip is left detached from both groups.
                chip.setCloseIconVisible(false);
                if (originalGroup != null) {
                    originalGroup.addView(chip);
                }
            }
        });
    }
}

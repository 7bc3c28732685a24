/*
 * Moves a chip into SinglePattiGamesEX's chipGroupTop on any check change and shows viewP. It
 * records the group the chip came from, so the close icon can return the chip there. originalGroup
 * is updated only when the chip comes from a group other than chipGroupTop, so a chip already on
 * top keeps its earlier origin.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.SinglePattiGamesEX;

public class PattiChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SinglePattiGamesEX pattiGames;
    public final Chip chip;

    /**
     * Stays null while the chip has never sat outside chipGroupTop; closing then just drops the
     * chip from the top group.
     */
    private ViewGroup originalGroup;

    public PattiChipCheckListener(SinglePattiGamesEX pattiGames, Chip chip) {
        this.pattiGames = pattiGames;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Detaching first is required because a view can have only one parent.
        if (chip.getParent() != null) {
            if (chip.getParent() != pattiGames.chipGroupTop) {
                originalGroup = (ViewGroup) chip.getParent();
            }
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        pattiGames.chipGroupTop.addView(chip);
        pattiGames.viewP.setVisibility(View.VISIBLE);

        // The close icon removes the chip from chipGroupTop and sends it back to the group
        // it came from.
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pattiGames.chipGroupTop.removeView(chip);
                chip.setCloseIconVisible(false);
                if (originalGroup != null) {
                    originalGroup.addView(chip);
                }
            }
        });
    }
}

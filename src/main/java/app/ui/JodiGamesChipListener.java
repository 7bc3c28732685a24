/*
 * On any check-state change, detaches the chip from its current parent and appends it to the
 * JodiGamesEX chipGroup with a close icon. Tapping that icon removes the chip from chipGroup but
 * does not put it back where it was.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.JodiGamesEX;

public class JodiGamesChipListener implements CompoundButton.OnCheckedChangeListener {
    public final JodiGamesEX games;
    public final Chip chip;

    public JodiGamesChipListener(JodiGamesEX games, Chip chip) {
        this.games = games;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view with a parent cannot be added to another group, so the chip is detached first.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip); // remove from parent
        }
        games.chipGroup.addView(chip);

        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                games.chipGroup.removeView(chip);
            }
        });
    }

}

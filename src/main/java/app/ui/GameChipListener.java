/*
 * On every checked change, checked or not, moves a chip into the activity's top chip group, shows
 * the placeholder and adds a close icon that removes the chip again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.ls.ActivityABR100;

public class GameChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityABR100 games;
    public final Chip chip;

    public GameChipListener(ActivityABR100 games, Chip chip) {
        this.games = games;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached first; addView would otherwise
        // throw.
        if(chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        games.topChipGroup.addView(chip);
        games.placeholderView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only removes the chip from the top group and does not put it back
                // elsewhere.
                games.topChipGroup.removeView(chip);
            }
        });

    }
}

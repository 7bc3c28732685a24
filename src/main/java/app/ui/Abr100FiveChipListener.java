/*
 * Moves the chip into the activity's topChipGroup on every check-state change, checked or not, and
 * makes placeholderView visible. It also gives the chip a close icon whose tap removes it from
 * topChipGroup without returning it to its earlier parent.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.ls.ActivityABR100;

public class Abr100FiveChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityABR100 games;
    public final Chip chip;

    public Abr100FiveChipListener(ActivityABR100 games, Chip chip) {
        this.games = games;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip must be detached before addView or that
        // call throws IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip); // remove from parent
        }
        games.topChipGroup.addView(chip);
        games.placeholderView.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                games.topChipGroup.removeView(chip);
            }
        });
    }
}

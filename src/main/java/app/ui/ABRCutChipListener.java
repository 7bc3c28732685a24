/*
 * Moves a chip into the top chip group of ABRCutGamesEX whenever its checked state changes, in
 * either direction, shows the panel view, and gives the chip a close icon that removes it from
 * that group again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ABRCutGamesEX;

public class ABRCutChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ABRCutGamesEX games;
    public final Chip chip;

    public ABRCutChipListener(ABRCutGamesEX games, Chip chip) {
        this.games = games;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached first; addView would throw
        // IllegalStateException otherwise.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        games.topChipGroup.addView(chip);
        games.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                games.topChipGroup.removeView(chip);
            }
        });
    }
}

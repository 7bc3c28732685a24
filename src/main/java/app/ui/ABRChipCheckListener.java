/*
 * Moves a chip into the ABRCutGamesEX top chip group on any check change, checked or unchecked,
 * and shows panelView. The chip's close icon later removes it from that group without putting it
 * back anywhere.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ABRCutGamesEX;

public class ABRChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ABRCutGamesEX abrGames;
    public final Chip chip;

    public ABRChipCheckListener(ABRCutGamesEX abrCutGamesEX, Chip chip) {
        this.abrGames = abrCutGamesEX;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view may have only one parent, so addView below would throw unless the chip is
        // detached first.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        abrGames.topChipGroup.addView(chip);
        abrGames.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrGames.topChipGroup.removeView(chip);
            }
        });
    }
}

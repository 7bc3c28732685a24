/*
 * On any checked-state change, whether checked or not, moves the chip from its current parent into
 * the game's top chip group, shows the panel view and turns on the chip's close icon, which
 * removes the chip from that group again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ABRCutGamesEX;

public class ChipCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    public final ABRCutGamesEX game;
    public final Chip chip;

    public ChipCheckListener2(ABRCutGamesEX game, Chip chip) {
        this.game = game;
        this.chip = chip;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A view can have only one parent, so the chip is detached first; addView on a chip still
        // attached elsewhere would throw.
        if (this.chip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }
        this.game.topChipGroup.addView(this.chip);
        this.game.panelView.setVisibility(View.VISIBLE);
        this.chip.setCloseIconVisible(true);
        this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ChipCheckListener2.this.game.topChipGroup.removeView(ChipCheckListener2.this.chip);
            }
        });
    }
}

/*
 * Whenever a chip's checked state changes, checked or unchecked, moves it into HalfRedGamesEX's
 * top chip group and shows the game's panel. Its close icon takes the chip back out of that group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.HalfRedGamesEX;

public class HalfRedChipListener5 implements CompoundButton.OnCheckedChangeListener {

    public final HalfRedGamesEX game;
    public final Chip chip;

    public HalfRedChipListener5(HalfRedGamesEX game, Chip chip) {
        this.game = game;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached before addView; otherwise
        // addView throws IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        game.chipGroupTop.addView(chip);
        game.viewPanel.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                game.chipGroupTop.removeView(chip);
            }
        });
    }
}

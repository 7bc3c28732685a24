/*
 * Moves a chip into the games screen's top chip group each time its checked state changes, on
 * check or uncheck. It also makes the view panel visible and gives the chip a close icon that
 * takes it back out of that group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.HalfRedGamesEX;

public class ChipCheckListener3 implements CompoundButton.OnCheckedChangeListener {
    public final HalfRedGamesEX games;
    public final Chip chip;

    public ChipCheckListener3(HalfRedGamesEX g, Chip c) {
        this.games = g;
        this.chip = c;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so addView below would throw IllegalStateException if
        // the chip were still attached elsewhere.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip); // remove from previous parent
        }
        games.chipGroupTop.addView(chip);
        games.viewPanel.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                games.chipGroupTop.removeView(chip);
            }
        });
    }
}

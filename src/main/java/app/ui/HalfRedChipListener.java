/*
 * Moves a chip into HalfRedGamesEX.chipGroupTop each time its checked state changes. It also shows
 * viewPanel and gives the chip a close icon that takes it out of that group again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.HalfRedGamesEX;

public class HalfRedChipListener implements CompoundButton.OnCheckedChangeListener {
    public final HalfRedGamesEX activity;
    public final Chip chip;

    public HalfRedChipListener(HalfRedGamesEX activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chip is detached first, because addView on a view that already has a parent throws
        // IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.chipGroupTop.addView(chip);
        activity.viewPanel.setVisibility(0);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.chipGroupTop.removeView(chip);

            }
        });
    }


}

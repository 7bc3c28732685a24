package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.HalfRedGamesEX;

/**
 * Moves the toggled chip into chipGroupTop and shows viewPanel, whether it was checked or
 * unchecked.
 */
public class HalfRedGamesChipListener implements CompoundButton.OnCheckedChangeListener {
    public final HalfRedGamesEX activity;
    public final Chip chip;

    public HalfRedGamesChipListener(HalfRedGamesEX halfRedGamesEX, Chip chip2) {
        this.activity = halfRedGamesEX;
        this.chip = chip2;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Detaching first is required, because addView throws for a child that still has a parent.
        if (this.chip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }

        activity.chipGroupTop.addView(this.chip);
        activity.viewPanel.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing removes the chip from chipGroupTop only. viewPanel stays visible.
                activity.chipGroupTop.removeView(chip);
            }
        });
    }
}

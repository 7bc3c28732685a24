package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRedBracket;

/**
 * On every check change, checked or unchecked, the chip moves into bracket.chipGroup and gets a
 * close icon.
 */
public class BracketChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRedBracket bracket;
    public final Chip chip;

    public BracketChipCheckListener(ActivityRedBracket bracket, Chip chip) {
        this.bracket = bracket;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Detaching first is required because addView throws while the chip still has a parent;
        // this also covers a toggle while the chip already sits in chipGroup.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        bracket.chipGroup.addView(chip);
        chip.setCloseIconVisible(true);
        // Each call sets a new close listener that replaces the previous one, so one removal
        // handler is attached at a time.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bracket.chipGroup.removeView(chip);
            }
        });
    }
}

package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

/**
 * Moves a chip into topChips when checked (out of it when unchecked), and shows panelView.
 */
public class RegularUntouchChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularUntouchBikhrePana pana;
    public final Chip chip;

    public RegularUntouchChipCheckListener(ActivityRegularUntouchBikhrePana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            pana.topChips.removeView(chip);
            return;
        }

        // Detach first, because a View can have only one parent and addView would throw.
        if (chip.getParent() != null) {
            final ViewGroup parent = (ViewGroup) chip.getParent();
            parent.removeView(chip);

        }
        pana.topChips.addView(chip);
        // Made visible on every check. Nothing here hides it again, even after the last chip is
        // closed.
        pana.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pana.topChips.removeView(chip);
            }
        });
    }
}

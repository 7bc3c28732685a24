package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularTouchChipkePana;

/**
 * Moves a chip into topChips when checked (out of it when unchecked), and shows the panel.
 */
public class RegularTouchChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularTouchChipkePana pana;
    public final Chip chip;

    public RegularTouchChipCheckListener(ActivityRegularTouchChipkePana pana, Chip chip) {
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
        pana.panel.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pana.topChips.removeView(chip);
            }
        });
    }
}

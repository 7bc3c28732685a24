/*
 * Moves a chip into the activity's top chip group whenever its checked state changes, shows the
 * activity's placeholder view, and gives the chip a close icon that removes it from that group
 * again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.ls.ActivityABR100;

/**
 * On every check change, the chip moves into ex.topChipGroup and placeholderView becomes visible.
 */
public class Abr100ChipListener3 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityABR100 ex;
    public final Chip chip;

    public Abr100ChipListener3(ActivityABR100 ex, Chip chip) {
        this.ex = ex;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached from where it sits before
        // addView, which would otherwise throw; this also covers a second toggle while it is
        // already in topChipGroup.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        ex.topChipGroup.addView(chip);
        ex.placeholderView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ex.topChipGroup.removeView(chip);
            }
        });
    }
}

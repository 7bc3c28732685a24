/*
 * Handles the checked-state change of one chip on the non-favourite pana screen. The chip is moved
 * into the activity's checkedChips group and viewP is made visible. The chip then gets a close
 * icon whose click removes it from checkedChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularNonFavoritePana;

public class NonFavoritePanaChipListener2 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularNonFavoritePana pana;
    public final Chip chip;

    public NonFavoritePanaChipListener2(ActivityRegularNonFavoritePana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // addView throws for a child that still has a parent, so the chip is detached first.
        // isChecked is not read, so unchecking also moves the chip.
        if (chip.getParent() != null)
            ((ViewGroup) chip.getParent()).removeView(chip);
        pana.checkedChips.addView(chip);
        pana.viewP.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // Removal only detaches the chip from checkedChips; viewP stays visible and the chip's
        // checked state is not reset.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pana.checkedChips.removeView(chip);
            }
        });
    }
}

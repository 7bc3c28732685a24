/*
 * On any change of a chip's checked state, moves it into ActivityRegularNonFavoritePana's
 * checkedChips group and shows viewP. It also turns on a close icon that removes the chip from
 * that group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularNonFavoritePana;

public class RegularNonFavoritePanaChipListener3 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegularNonFavoritePana pana;
    public final Chip chip;

    public RegularNonFavoritePanaChipListener3(ActivityRegularNonFavoritePana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chip is detached from its current parent first, because addView throws
        // IllegalStateException for a view that already has one.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        pana.checkedChips.addView(chip);
        pana.viewP.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // Each change sets a new listener, which replaces the previous one.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pana.checkedChips.removeView(chip);
            }
        });
    }

}

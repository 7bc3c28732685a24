/*
 * On any checked-state change, moves a chip into ActivityRegularNonFavoritePana's checkedChips
 * group and shows viewP; the chip's close icon removes it from checkedChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularNonFavoritePana;

public class RegularNonFavoritePanaChipListener2 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularNonFavoritePana activity;
    public final Chip chip;

    public RegularNonFavoritePanaChipListener2(ActivityRegularNonFavoritePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton btnView, boolean isChkd) {

        // The chip leaves its current parent first, since addView throws IllegalStateException for
        // a view that is still attached elsewhere.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        activity.checkedChips.addView(chip);
        activity.viewP.setVisibility(View.VISIBLE);

        // Because the setter keeps a single listener, a chip that changes state again has its
        // close handler replaced.
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.checkedChips.removeView(chip);
            }
        });
    }
}

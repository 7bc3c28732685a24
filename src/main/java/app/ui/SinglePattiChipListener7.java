package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

/**
 * When checked, the chip moves into patti.topChips and panelView shows; unchecking takes it out.
 */
public class SinglePattiChipListener7 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityStarLineGameSinglePatti patti;
    public final Chip chip;

    public SinglePattiChipListener7(ActivityStarLineGameSinglePatti patti, Chip chip) {
        this.patti = patti;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking returns early, so the close icon and panelView are left untouched. panelView
        // stays visible even when topChips ends up empty.
        if (!isChecked) {
            patti.topChips.removeView(chip);
            return;
        }

        // The chip must be detached first, since addView throws for a view that still has a
        // parent.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        patti.topChips.addView(chip);
        patti.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon removes the chip but leaves it checked, so closing does not
                // trigger onCheckedChanged.
                patti.topChips.removeView(chip);
            }
        });
    }
}

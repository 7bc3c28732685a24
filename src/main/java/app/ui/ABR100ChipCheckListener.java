/*
 * Moves this chip into the activity's topChipGroup whenever its checked state changes, in either
 * direction, and makes placeholderView visible. It also turns on the chip's close icon, and
 * tapping that icon takes the chip out of topChipGroup again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.ls.ActivityABR100;

public class ABR100ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityABR100 activity;
    public final Chip chip;

    public ABR100ChipCheckListener(ActivityABR100 activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Chip selectedChip = this.chip;
        // A view can have only one parent, so the chip is detached first; addView on a chip that
        // still has a parent throws IllegalStateException.
        if (selectedChip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }
        this.activity.topChipGroup.addView(this.chip);
        this.activity.placeholderView.setVisibility(View.VISIBLE);
        this.chip.setCloseIconVisible(true);
        this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only removes the chip from topChipGroup: it does not go back to its
                // former group, and placeholderView stays visible.
                ABR100ChipCheckListener.this.activity.topChipGroup.removeView(chip);
            }
        });
    }
}

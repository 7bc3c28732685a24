/*
 * Moves a chip into the single patti activity's chipGroupTop on any check change, shows viewP and
 * remembers the group the chip came from. The close icon takes it back out of the top group and
 * hides the icon. It then re-adds the chip to the remembered group when one was recorded.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.SinglePattiGamesEX;

public class SinglePattiChipToggleListener2 implements CompoundButton.OnCheckedChangeListener {

    public final SinglePattiGamesEX activity;

    public final Chip chip;

    private ViewGroup originalGroup;

    public SinglePattiChipToggleListener2(SinglePattiGamesEX a, Chip c) {
        this.activity = a;
        this.chip = c;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        if (chip.getParent() != null) {
            // The top group itself is never recorded as the origin, so toggling a chip that is
            // already at the top keeps the earlier origin.
            if (chip.getParent() != activity.chipGroupTop) {
                originalGroup = (ViewGroup) chip.getParent();
            }
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        activity.chipGroupTop.addView(chip);
        activity.viewP.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The close icon drops the chip from the top group and puts it back in the group
                // it came from.
                activity.chipGroupTop.removeView(chip);
                chip.setCloseIconVisible(false);
                if (originalGroup != null) {
                    originalGroup.addView(chip);
                }
            }
        });
    }
}

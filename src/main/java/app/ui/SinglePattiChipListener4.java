/*
 * Checked-change listener that moves its chip into the activity's chipGroupTop, makes viewP
 * visible and adds a close icon. Closing the chip sends it back to the group it came from. The
 * origin group is kept in a field between the two steps.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.SinglePattiGamesEX;

public class SinglePattiChipListener4 implements CompoundButton.OnCheckedChangeListener {

    public final SinglePattiGamesEX activity;
    public final Chip chip;

    private ViewGroup originalGroup;

    public SinglePattiChipListener4(SinglePattiGamesEX activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (chip.getParent() != null) {
            // The origin is recorded only when the chip is outside the top group, so a repeat
            // event while the chip is already on top keeps the first origin.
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
                activity.chipGroupTop.removeView(chip);
                chip.setCloseIconVisible(false);
                // Closing hides the icon and appends the chip to the end of its origin group; a
                // chip that was never elsewhere only leaves the top group.
                if (originalGroup != null) {
                    originalGroup.addView(chip);
                }
            }
        });
    }
}

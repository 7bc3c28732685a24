/*
 * Moves a chip into ActivityKingGameJodi's chipGroup on every checked-state change, whatever the
 * new state is, and gives the chip a close icon that removes it from that group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityKingGameJodi;

public class KingGameJodiChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityKingGameJodi activity;
    public final Chip chip;

    public KingGameJodiChipListener(ActivityKingGameJodi activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton btnView, boolean isChkd) {

        // Detaching from the current parent first avoids the IllegalStateException that addView
        // throws for a view that still has a parent, including when that parent is chipGroup
        // itself.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        activity.chipGroup.addView(chip);

        // This runs on each change, and the setter keeps a single listener, so the close handler
        // is replaced rather than stacked.
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.chipGroup.removeView(chip);
            }
        });
    }
}

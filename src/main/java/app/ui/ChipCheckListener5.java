/*
 * Moves a chip into the host's chipGroupTop whenever its checked state changes. It remembers the
 * group the chip came from, so that the chip's close icon can put it back there.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.SinglePattiGamesEX;

public class ChipCheckListener5 implements CompoundButton.OnCheckedChangeListener {
    public final SinglePattiGamesEX host;
    public final Chip chip;

    /**
     * Set only when the chip is taken from a group other than chipGroupTop. It stays null if the
     * chip was never elsewhere, and closing then just removes the chip.
     */
    private ViewGroup originalGroup;

    public ChipCheckListener5(SinglePattiGamesEX host, Chip chip){
        this.host = host;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        // Runs for both checking and unchecking, so an uncheck also moves the chip into the top
        // group.
        if (chip.getParent() != null) {
            if (chip.getParent() != host.chipGroupTop) {
                originalGroup = (ViewGroup) chip.getParent();
            }
            // Detaching first is required, because addView throws when a view already has a
            // parent.
            ViewGroup chipParent = (ViewGroup) chip.getParent();
            chipParent.removeView(chip);
        }

        host.chipGroupTop.addView(chip);
        host.viewP.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.chipGroupTop.removeView(chip);
                chip.setCloseIconVisible(false);
                if (originalGroup != null) {
                    originalGroup.addView(chip);
                }
            }
        });
    }
}

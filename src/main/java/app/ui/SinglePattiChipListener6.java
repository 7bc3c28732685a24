/*
 * Moves a chip into the top chip group on each checked change and gives it a close icon that sends
 * it back to the group it came from.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.SinglePattiGamesEX;

public class SinglePattiChipListener6 implements CompoundButton.OnCheckedChangeListener {

    public final SinglePattiGamesEX games;
    public final Chip chip;

    /**
     * Last parent other than chipGroupTop; stays null until the chip is seen in another group.
     */
    private ViewGroup originalGroup;

    public SinglePattiChipListener6(SinglePattiGamesEX games, Chip chip) {
        this.games = games;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (chip.getParent() != null) {
            // Recording only non-top parents means a second change, made while the chip sits in
            // the top group, does not overwrite the group to return to.
            if (chip.getParent() != games.chipGroupTop) {
                originalGroup = (ViewGroup) chip.getParent();
            }
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        games.chipGroupTop.addView(chip);
        games.viewP.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing removes the chip from the top group and puts it back where it
                // came from.
                games.chipGroupTop.removeView(chip);
                chip.setCloseIconVisible(false);
                if (originalGroup != null) {
                    // addView appends, so a restored chip ends up last in its original group
                    // rather than at its old index.
                    originalGroup.addView(chip);
                }
            }
        });
    }
}

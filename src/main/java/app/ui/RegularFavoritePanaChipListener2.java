/*
 * On each checked-state change, moves a chip into ActivityRegularFavoritePana's topChipGroup and
 * shows panelView; the close icon added here removes the chip from topChipGroup again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularFavoritePana;

public class RegularFavoritePanaChipListener2 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularFavoritePana activity;
    public final Chip chip;

    public RegularFavoritePanaChipListener2(ActivityRegularFavoritePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton btnView, boolean isChkd) {

        // Detaching first is needed because addView rejects a view that already has a parent with
        // an IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        activity.topChipGroup.addView(chip);
        // panelView is made visible on every change, and removing chips through the close icon
        // does not hide it.
        activity.panelView.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.topChipGroup.removeView(chip);
            }
        });
    }
}

/*
 * Checked-change listener that moves a chip into the activity's topChipGroup, shows
 * placeholderView and lets the chip's close icon remove it again. It does the same whether the
 * chip was checked or unchecked, because isChecked is never read.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.ls.ActivityABR100;

public class GamesChipCloseListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityABR100 games;
    public final Chip chip;

    public GamesChipCloseListener(ActivityABR100 games, Chip chip) {
        this.games = games;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached first. Without this, addView
        // would throw IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        games.topChipGroup.addView(chip);
        games.placeholderView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // Each call replaces the previous close listener, so toggling never stacks them. Closing
        // does not hide placeholderView.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                games.topChipGroup.removeView(chip);
            }
        });
    }
}

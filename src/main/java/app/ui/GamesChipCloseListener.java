package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ABR100GamesEX;

public class GamesChipCloseListener implements CompoundButton.OnCheckedChangeListener {

    public final ABR100GamesEX games;
    public final Chip chip;

    public GamesChipCloseListener(ABR100GamesEX games, Chip chip) {
        this.games = games;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached first. Otherwise addView would
        // throw.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        games.topChipGroup.addView(chip);
        games.dividerView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // Each call replaces the previous close listener, so toggling never stacks them. Closing
        // does not hide dividerView.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                games.topChipGroup.removeView(chip);
            }
        });
    }
}

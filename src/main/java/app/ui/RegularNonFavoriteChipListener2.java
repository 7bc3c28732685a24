/*
 * Whenever one chip's checked state flips either way, moves it to the end of activity.checkedChips
 * and makes viewP visible. It also turns on a close icon that takes the chip back out of
 * checkedChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularNonFavoritePana;

public class RegularNonFavoriteChipListener2 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularNonFavoritePana activity;
    public final Chip chip;

    public RegularNonFavoriteChipListener2(ActivityRegularNonFavoritePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.checkedChips.addView(chip);
        activity.viewP.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the view is removed. viewP stays visible, and the chip keeps its checked
                // state while detached from any parent.
                activity.checkedChips.removeView(chip);
            }
        });
    }
}

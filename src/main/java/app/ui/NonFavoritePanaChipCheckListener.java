/*
 * Moves a chip into checkedChips of ActivityRegularNonFavoritePana on every checked-state change,
 * shows viewP and adds a close icon that removes the chip from checkedChips. isChecked is not
 * read, so unchecking moves the chip in the same way.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularNonFavoritePana;

public class NonFavoritePanaChipCheckListener implements CompoundButton.OnCheckedChangeListener {
            public final ActivityRegularNonFavoritePana pana;
    public final Chip chip;
    public NonFavoritePanaChipCheckListener(ActivityRegularNonFavoritePana pana, Chip chip) {
        this.pana = pana;
        this.chip =chip;
    }
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The chip is detached first because addView throws when the child is already
                    // attached to another parent.
                    if (chip.getParent() != null) {
                        ((ViewGroup) chip.getParent()).removeView(chip);
                    }
                    pana.checkedChips.addView(chip);
                    pana.viewP.setVisibility(View.VISIBLE);


                    chip.setCloseIconVisible(true);
                    // Closing removes the chip from checkedChips only; viewP stays visible and the
                    // checked state is left unchanged.
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pana.checkedChips.removeView(chip);
                        }
                    });
                }
}

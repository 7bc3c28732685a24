/*
 * On any checked-state change, moves a chip into the even-odd pana screen's top chip group, shows
 * the separator and calls updateTotal. Closing the chip removes it, makes its text the only entry
 * of fiveChipNames, passes that list to addFiveChips and calls updateTotal again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularEvenOddPana;

public class EvenOddChipListener2 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegularEvenOddPana pana;
    public final Chip chip;

    public EvenOddChipListener2(ActivityRegularEvenOddPana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (chip.getParent() != null) ((ViewGroup) chip.getParent()).removeView(chip);
        pana.topChipGroup.addView(chip);

        pana.separatorView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        ActivityRegularEvenOddPana.updateTotal(pana);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pana.topChipGroup.removeView(chip);

                // The shared list is cleared first, so addFiveChips gets only this chip's label;
                // for example, a chip reading "128" gives the list ["128"].
                pana.fiveChipNames.clear();
                pana.fiveChipNames.add(0, chip.getText().toString());
                pana.addFiveChips(pana.fiveChipNames);
                ActivityRegularEvenOddPana.updateTotal(pana);
            }
        });


    }

}

/*
 * Moves a chip into the pana screen's topChips group, makes panelView visible, and gives the chip
 * a close icon that removes it from topChips again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularAllFigureHalfRedPana;

public class AllFigureHalfRedChipListener implements CompoundButton.OnCheckedChangeListener {
  public final ActivityRegularAllFigureHalfRedPana pana;
  public final Chip chip;

  public AllFigureHalfRedChipListener(ActivityRegularAllFigureHalfRedPana pana, Chip chip) {
    this.pana = pana;
    this.chip = chip;
  }

  // onCheckedChanged(CompoundButton,boolean)
  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // isChecked is not read, so unchecking moves the chip too. A view can have only one parent, so
    // the chip is detached first, or addView would throw IllegalStateException.
    if (chip.getParent() != null) {
      ((ViewGroup) chip.getParent()).removeView(chip);
    }
    pana.topChips.addView(chip);
    pana.panelView.setVisibility(View.VISIBLE);
    chip.setCloseIconVisible(true);
    chip.setOnCloseIconClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        pana.topChips.removeView(chip);
      }
    });
  }
}

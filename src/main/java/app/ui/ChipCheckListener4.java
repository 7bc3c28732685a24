/*
 * Moves a chip into the activity's topChips group when it is checked and takes it out when it is
 * unchecked. On check the chip is detached from any current parent, added to topChips, the panel
 * is made visible, and a close icon is enabled whose click also removes the chip from topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularTouchChipkePana;

public class ChipCheckListener4 implements CompoundButton.OnCheckedChangeListener {

   public final ActivityRegularTouchChipkePana activity;
   public final Chip chip;

   public ChipCheckListener4(ActivityRegularTouchChipkePana activity, Chip chip) {
      this.activity = activity;
      this.chip = chip;
   }

   @Override
   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if (!isChecked) {
         this.activity.topChips.removeView(this.chip);
         return;
      }

      // A view can have only one parent, so addView would throw IllegalStateException if the chip
      // were still attached elsewhere.
      if (this.chip.getParent() != null) {
         android.view.ViewParent parent = this.chip.getParent();
         ((ViewGroup)parent).removeView(this.chip);
      }

      this.activity.topChips.addView(this.chip);
      this.activity.panel.setVisibility(View.VISIBLE);
      this.chip.setCloseIconVisible(true);
      this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            ChipCheckListener4.this.activity.topChips.removeView(ChipCheckListener4.this.chip);
         }
      });
   }
}

package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.HalfRedGamesEX;

/**
 * Listener for a "Half Red" chip.
 * When its checked state changes, it adds the chip to a display panel and provides a close button to remove it.
 */
public class HalfRedChipListener3 implements CompoundButton.OnCheckedChangeListener {
  public final HalfRedGamesEX activity;
  public final Chip chip;

  public HalfRedChipListener3(HalfRedGamesEX activity, Chip chip) {
    this.activity = activity;
    this.chip = chip;
  }

  @Override public void onCheckedChanged(CompoundButton b, boolean isChecked) {
    // The chip is detached from its current parent first, because a view that has a parent cannot
    // be added to chipGroupTop.
    if (chip.getParent() != null) ((ViewGroup) chip.getParent()).removeView(chip);
    activity.chipGroupTop.addView(chip);
    activity.viewPanel.setVisibility(View.VISIBLE);
    chip.setCloseIconVisible(true);
    // The close icon removes the chip from chipGroupTop only. viewPanel stays visible.
    chip.setOnCloseIconClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        activity.chipGroupTop.removeView(chip);
      }
    });
  }
}

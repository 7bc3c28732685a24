/*
 * Counts down for one card holder. On every tick it writes the remaining time, as formatted by
 * ErrorUtils.formatTime, into closeTimeText, and when the countdown ends it asks the owning
 * adapter to rebind.
 */
package app.ui;

import android.os.CountDownTimer;

import utils.ErrorUtils;

public class CountdownTimerTick extends CountDownTimer {
    public final BazarCardAdapter owner;
    public final BazarCardAdapter.BazarCardViewHolder holder;

    public CountdownTimerTick(BazarCardAdapter owner, long millisUntilFinished, long countDownInterval, BazarCardAdapter.BazarCardViewHolder holder) {
        super(millisUntilFinished, countDownInterval);
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        holder.closeTimeText.setText(ErrorUtils.formatTime(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // Rebinds every row of the adapter, not only this holder.
        owner.notifyDataSetChanged();
    }
}

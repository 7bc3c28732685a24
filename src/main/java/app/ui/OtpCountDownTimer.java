/*
 * Countdown for the OTP screen that shows the remaining seconds in timerView and re-enables the
 * resend control when time runs out.
 */
package app.ui;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import com.pritador.project.ls.OtpVerification;

public class OtpCountDownTimer extends CountDownTimer {

    public final OtpVerification otpVerfications;

    public OtpCountDownTimer(OtpVerification otpVerfications, long millisUptoFinish, long countDownInterval) {
        super(millisUptoFinish, countDownInterval);
        this.otpVerfications = otpVerfications;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds with no padding or minutes: 45300 ms shows "00:45 sec", 5000 ms
        // shows "00:5 sec" and 90000 ms shows "00:90 sec".
        otpVerfications.timerView.setText(new StringBuilder("00:").append(millisUntilFinished / 1000).append(" sec").toString());
    }

    @Override
    public void onFinish() {
        otpVerfications.timerView.setVisibility(View.GONE);
        otpVerfications.resendView.setEnabled(true);
        otpVerfications.resendView.setTextColor(Color.parseColor("#007F7F"));
    }
}

/*
 * Validates the amount on the manual deposit activity and submits it. An empty field or one
 * outside 5000 to 50000 shows a toast; otherwise the loading dialog is shown, the deposit request
 * is enqueued with nine fields, each run through ValueEncoder, and its reply goes to a
 * PaymentLinkCallback holding the same encoder.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.pritador.game.eight.R;
import core.ValueEncoder;
import com.pritador.project.sg.ManualDepositRushpay5000Activity;

public class RushpayClickListener
        implements View.OnClickListener {
    public final ManualDepositRushpay5000Activity activity;


    public RushpayClickListener(ManualDepositRushpay5000Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        if (!ManualDepositRushpay5000Activity.getAmountText(activity).isEmpty()) {
            // Inclusive bounds: 5000 and 50000 pass, while 4999 gets the formatted limit message.
            if (Integer.parseInt(ManualDepositRushpay5000Activity.getAmountText(activity)) >= 5000 && Integer.parseInt(ManualDepositRushpay5000Activity.getAmountText(activity)) <= 50000) {

                try {
                    // Shown before the request is built; this listener never hides it.
                    activity.loadingDialog.loadingDialog.show();
                    String amount = activity.amountInput.getText().toString();
                    // One encoder instance encodes all nine values and is also handed to the
                    // callback.
                    ValueEncoder crypto = new ValueEncoder();
                    // every request value is sent encrypted and encoded
                    activity.api.submitRushpayDeposit(ValueEncoder.toText(crypto.encode(activity.userId)),
                            ValueEncoder.toText(crypto.encode(amount)),
                            ValueEncoder.toText(crypto.encode(activity.userName)),
                            ValueEncoder.toText(crypto.encode(activity.mobileNumber)),
                            ValueEncoder.toText(crypto.encode(activity.email)),
                            ValueEncoder.toText(crypto.encode(activity.gateway)),
                            ValueEncoder.toText(crypto.encode(activity.paymentMethod)),
                            ValueEncoder.toText(crypto.encode(activity.remark)),
                            ValueEncoder.toText(crypto.encode(activity.deviceId)))
                            .enqueue(new PaymentLinkCallback(activity, crypto));
                } catch (Exception e) {
                    // Any exception while encoding or enqueuing is only printed; no toast is
                    // shown.
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, String.format(activity.getString(R.string.instance_limit_msg), 5000, 50000), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Please Enter Amount", Toast.LENGTH_SHORT).show();

        }
    }
}

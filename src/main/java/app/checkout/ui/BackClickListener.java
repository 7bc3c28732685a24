/*
 * Click listener that forwards every tap on its view to the payment activity's C method and
 * ignores which view was clicked.
 */
package app.checkout.ui;

import android.view.View;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

public class BackClickListener implements View.OnClickListener {
    public final CFPaymentActivity activity;

    public BackClickListener(CFPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.C();
    }
}

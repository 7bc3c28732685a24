/*
 * Mirrors WebView load progress onto the activity's C view and its loader view: both are hidden at
 * 100 and shown for any lower value.
 */
package app.checkout.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.pritador.game.eight.R;

/**
 * Callback for the progress bar
 */

public class ProgressChromeClient extends WebChromeClient {
    public final CFPaymentActivity activity;

    public ProgressChromeClient(CFPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        activity.C.setProgress(progress);
        if (progress == 100) {
            activity.C.setVisibility(View.GONE);
            activity.findViewById(R.id.loader).setVisibility(View.GONE);
        } else {
            // C is re-shown only from GONE, so an INVISIBLE C stays hidden, while the loader is
            // re-shown from any state that isn't VISIBLE.
            if (activity.C.getVisibility() == View.GONE) {
                activity.C.setVisibility(View.VISIBLE);
            }
            if (activity.findViewById(R.id.loader).getVisibility() != View.VISIBLE) {
                activity.findViewById(R.id.loader).setVisibility(View.VISIBLE);
            }
        }
    }
}

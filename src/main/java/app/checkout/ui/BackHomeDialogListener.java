/*
 * Dialog button handler that rewinds the payment activity's WebView to its oldest history entry,
 * logs NAV_BACK_HOME, and clears F's dismissed flag when F is set.
 */
package app.checkout.ui;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

public class BackHomeDialogListener implements DialogInterface.OnClickListener {
    public final CFPaymentActivity activity;

    public BackHomeDialogListener(CFPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        WebView webView = activity.D;
        // The step is minus (size - 1): a history of 4 pages moves by -3 to the first page, and a
        // single page moves by 0.
        webView.goBackOrForward(-(webView.copyBackForwardList().getSize() - 1));
        activity.A.a(o.a.NAV_BACK_HOME, toString(), null);
        if (null != activity.F) {
            activity.F.dismissed = false;
        }
    }
}

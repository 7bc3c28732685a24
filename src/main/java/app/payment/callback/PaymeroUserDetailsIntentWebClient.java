/*
 * Web client for the user-details payment page. upi: links open in an app the user picks from a
 * chooser, and other links load in the same WebView. A finished page dismisses the activity's
 * progress dialog; load errors are only logged.
 */
package app.payment.callback;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

public class PaymeroUserDetailsIntentWebClient extends WebViewClient {
    public final PaymeroUserDetailsActivity activity;

    public PaymeroUserDetailsIntentWebClient(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressDialog.dismissLoading();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e("PaymeroUserDetail", "Error: " + description);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("PaymeroUserDetail", "Processing webview url click...");

        if (url.startsWith("upi:")) {
            Intent upi = new Intent(Intent.ACTION_VIEW);
            upi.setData(Uri.parse(url));
            Intent chooser = Intent.createChooser(upi, "Pay using");
            // The check uses the bare intent, not the chooser, so the toast appears when no
            // installed app handles the link.
            if (upi.resolveActivity(activity.getPackageManager()) != null) {
                // 4600 is the request code the activity's result handling receives for this
                // launch.
                activity.startActivityForResult(chooser, 4600);
            } else {
                Toast.makeText(activity, "No UPI app found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
            }
            return true;
        }

        view.loadUrl(url);
        return true;
    }
}

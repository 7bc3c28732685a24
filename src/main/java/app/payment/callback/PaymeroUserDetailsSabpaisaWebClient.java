/*
 * Web client that loads every link in the same WebView. When a link's host contains a fixed name,
 * it also shows a toast and the progress dialog, then dismisses the dialog five seconds later
 * through the activity's handler. A finished page dismisses the dialog as well; errors are only
 * logged.
 */
package app.payment.callback;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import java.net.URI;
import java.net.URISyntaxException;

public class PaymeroUserDetailsSabpaisaWebClient extends WebViewClient {
    public final PaymeroUserDetailsActivity activity;

    public PaymeroUserDetailsSabpaisaWebClient(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressDialog.dismissLoading();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e("PaymeroUserDetail", "Error: " + description);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("PaymeroUserDetail", "Processing webview url click...");

        // Starts empty so a URL that fails to parse or has no host, such as a mailto: link, just
        // skips the check below.
        String host1 = "";

        // Extract host name
        try {
            URI uri1 = new URI(url);
            host1 = uri1.getHost();
            if (host1 == null)
                host1 = "";
            if (host1.startsWith("www."))
                host1 = host1.substring(4);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (host1.contains("sabpaisa")) {
            Toast.makeText(activity, "During the payment process, Please do not close this window or click the Button", Toast.LENGTH_SHORT).show();
            activity.progressDialog.loadingDialog.show();
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.progressDialog.dismissLoading();
                }
            }, 5000);
        }
        view.loadUrl(url);
        return true;
    }
}

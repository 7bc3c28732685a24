package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import support.AppSupport;

/**
 * Fetches a link id and opens it in the YouTube app or a browser.
 */
public class YoutubeLinkCallback implements ga.d_2<String> {

    public final DepositFragment host;

    public YoutubeLinkCallback(DepositFragment df) {
        this.host = df;
    }

    @Override
    public void a(ga.b<String> call, Throwable th) {
        // The dialog is dismissed on both failure and response, before any other work.
        this.host.loadingDialog.dismiss();
        th.printStackTrace();
        AppSupport.showFailure(this.host.i());
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        this.host.loadingDialog.dismiss();
        // Nothing happens, not even a message, when response.b() is false or the body is null.
        if (response.b() && response.b != null) {
            try {
                JSONObject jSONObject2 = new JSONObject(response.b);
                this.host.paymentRef = jSONObject2.getString("link");
                DepositFragment df = this.host;
                Intent scan = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + this.host.paymentRef));
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + this.host.paymentRef));
                // Falls back to the browser when no YouTube app is installed
                try {
                    df.w0(scan);
                } catch (ActivityNotFoundException e) {
                    DepositFragment df2 = this.host;
                    df2.w0(web);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import utils.CommonUtils;

/**
 * Opens the payment video whose id the server returns under "link", preferring the YouTube app.
 */
public class YoutubeLinkCallback4 implements ga.d_2<String> {

    public final AutomaticDepositFragment host;

    public YoutubeLinkCallback4(AutomaticDepositFragment host) {

        this.host = host;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // The dialog is closed first on both paths, so it does not stay up after the call ends.
        host.loadingDialog.dismissLoading();
        t.printStackTrace();
        CommonUtils.showConnectionError(host.i());
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        host.loadingDialog.dismissLoading();
        // Unsuccessful or empty responses return silently.
        if (!response.b() || response.b == null) {
            return;
        }

        try {

            JSONObject jsonObject = new JSONObject(response.b);

            // A reply without "link" throws here; it is logged and nothing opens.
            host.paymentRef = jsonObject.getString("link");

            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + host.paymentRef));
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + host.paymentRef));
            try {

                // With no app for vnd.youtube, ActivityNotFoundException falls back to the browser
                // URL built from the same id.
                host.startActivity(appIntent);
            } catch (ActivityNotFoundException ex) {

                host.startActivity(webIntent);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}

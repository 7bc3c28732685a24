package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import r8.AppUtils;

public class YoutubeLinkCallback14 implements ga.d_2<String> {
    public final DepositFragment host;

    public YoutubeLinkCallback14(DepositFragment host) {
        this.host = host;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        host.loadingDialog.dismiss();
        if (response.b() && response.b != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.b);
                // The link is kept on the host and used as a YouTube video id in both URIs.
                host.paymentRef = jsonObject.getString("link");
                Intent appIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("vnd.youtube:" + host.paymentRef));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + host.paymentRef));

                // The vnd.youtube URI is tried first. If launching it throws
                // ActivityNotFoundException, the web watch URL opens instead.
                try {
                    host.launchIntent(appIntent);
                } catch (ActivityNotFoundException ex) {
                    host.launchIntent(webIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // On transport failure the dialog closes and a generic error is shown.
        host.loadingDialog.dismiss();
        t.printStackTrace();
        AppUtils.showError(host.i());
    }
}

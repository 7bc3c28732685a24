package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

public class YoutubeLinkCallback9 implements ga.d_2<String> {
    public final AutomaticDepositFragment host;

    public YoutubeLinkCallback9(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // A failure closes the dialog and then shows a failure message.
        host.loadingDialog.dismiss();
        t.printStackTrace();
        ErrorUtils.AppUtils.showFailure(host.getActivity());
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        host.loadingDialog.dismiss();
        // Non-success or empty replies return right after the dialog closes.
        if (!response.b() || response.b == null) return;

        try {
            JSONObject obj = new JSONObject(response.b);
            // paymentRef keeps the link even if neither launch works.
            host.paymentRef = obj.getString("link");

            // The vnd.youtube: scheme targets the YouTube app, and the web watch URL is the
            // fallback.
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + host.paymentRef));
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + host.paymentRef));

            try {
                // The browser URL is tried when launching the app intent throws
                // ActivityNotFoundException.
                host.launchIntent(appIntent);
            } catch (ActivityNotFoundException ex) {
                host.launchIntent(browserIntent);
            }
        } catch (Exception e) {
            // A missing "link" key or bad JSON is printed, and nothing is launched.
            e.printStackTrace();
        }
    }
}

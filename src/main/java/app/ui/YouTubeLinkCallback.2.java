package app.ui;

import android.content.ActivityNotFoundException;

import org.json.JSONObject;

import utils.AppUtils;

public class YouTubeLinkCallback implements ga.d_2<String> {

    public final DepositFragment host;

    public YouTubeLinkCallback(DepositFragment host) {
        this.host = host;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Always dismiss the loading dialog when a response arrives
        host.loadingDialog.dismiss();

        if (response.b() && response.b != null) {
            try {
                JSONObject obj = new JSONObject(response.b);
                // The "link" value is appended to both URIs as the video id. For example, "abc123"
                // gives watch?v=abc123.
                host.paymentRef = obj.getString("link");

                // Attempt to open the YouTube app via deep link
                android.content.Intent app = new android.content.Intent(
                        android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("vnd.youtube:" + host.paymentRef));

                // Fallback to browser intent if the YouTube app is unavailable
                android.content.Intent web = new android.content.Intent(
                        android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("http://www.youtube.com/watch?v=" + host.paymentRef));

                try {
                    host.w0(app);  // try open YouTube app first
                } catch (ActivityNotFoundException ex) {
                    host.w0(web);  // fallback to browser
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Failures close the dialog and show the network error.
        host.loadingDialog.dismiss();
        t.printStackTrace();
        AppUtils.showNetworkError(host.i());
    }
}

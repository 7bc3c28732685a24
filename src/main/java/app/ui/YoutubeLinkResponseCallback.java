package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

public class YoutubeLinkResponseCallback implements ga.d_2<String> {
            public final DepositFragment fragment;
    public YoutubeLinkResponseCallback(DepositFragment fragment) {
        this.fragment = fragment;
    }
                @Override
                public void b(ga.b<String> call, ga.n_2<String> response) {
                    // Dismissed before anything else, so the dialog closes on every response.
                    fragment.loadingDialog.dismiss();
                    if (response.b() && response.b != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.b);
                            // The link field is used as a video id and kept on the fragment in
                            // paymentRef.
                            fragment.paymentRef = jsonObject.getString("link");
                            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + fragment.paymentRef));
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + fragment.paymentRef));

                            // Tries the YouTube app first; if nothing handles vnd.youtube, the
                            // same id opens in the browser.
                            try {
                                fragment.w0(appIntent);
                            } catch (ActivityNotFoundException ex) {
                                fragment.w0(webIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void a(ga.b<String> call, Throwable throwable) {
                    // Failures close the dialog and show a network error.
                    fragment.loadingDialog.dismiss();
                    throwable.printStackTrace();
                    ErrorUtils.AppUtils.showNetworkError(fragment.i());
                }
}

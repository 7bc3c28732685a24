package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.util.AppUtils;

import org.json.JSONObject;

public class YoutubeLinkCallback6 implements ga.d_2<String> {
    public final AutomaticDepositFragment owner;

    public YoutubeLinkCallback6(AutomaticDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        this.owner.loadingDialog.dismiss();
        if (response.b() && response.b != null) {
            try {
                JSONObject json = new JSONObject(response.b);
                // A missing "link" throws, so nothing is opened and paymentRef keeps its old
                // value.
                this.owner.paymentRef = json.getString("link");
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + this.owner.paymentRef));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + this.owner.paymentRef));

                    // prefer the YouTube app, fall back to the browser
                    try {
                        this.owner.w0(appIntent);
                    } catch (ActivityNotFoundException e) {
                        // If this also throws, the outer catch takes it and only a trace is
                        // printed.
                        this.owner.w0(webIntent);
                    }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        this.owner.loadingDialog.dismiss();
        t.printStackTrace();
        AppUtils.showError(this.owner.i());
    }
}

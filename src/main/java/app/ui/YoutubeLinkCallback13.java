package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import utils.AppUtils;

public class YoutubeLinkCallback13 implements ga.d_2<String> {
    public final AutomaticDepositFragment fragment;

    public YoutubeLinkCallback13(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        fragment.loadingDialog.dismiss();
        // Nothing is launched unless response.b() is true and the body is non-null. The dialog is
        // dismissed in every case.
        if (response.b()) {
            if (response.b == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response.b);
                // The link is also stored in paymentRef, replacing any earlier value.
                fragment.paymentRef = jsonObject.getString("link");
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + fragment.paymentRef));
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + fragment.paymentRef));
                // The "vnd.youtube:" form is tried first. Only an ActivityNotFoundException falls
                // back to the watch URL with the same id.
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

    /**
     * Unlike b, this path also shows the shared failure message.
     */
    @Override
    public void a(ga.b<String> call, Throwable t) {
        fragment.loadingDialog.dismiss();
        t.printStackTrace();
        AppUtils.showFailureMessage(fragment.i());
    }
}

/*
 * Handles the reply to the "Rk" request sent when the automatic deposit dialog is clicked. It
 * reads "link" from the JSON body, stores it in the fragment's paymentRef and opens it as a
 * YouTube video id, first in an installed app and otherwise in a browser.
 */
package app.ui;

import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

public class YoutubeLinkCallback9 implements Callback<String> {
    public final AutomaticDepositFragment host;

    public YoutubeLinkCallback9(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        host.loadingDialog.dismissLoading();
        t.printStackTrace();
        AppUtils.showNetworkError(host.getActivity());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        host.loadingDialog.dismissLoading();
        // A failed status or an empty body only closes the loader and shows no message.
        if (!response.isSuccessful() || response.body() == null) return;

        try {
            JSONObject obj = new JSONObject(response.body());
            // getString throws when "link" is absent; the outer catch prints the error, nothing
            // opens, and paymentRef keeps its earlier value.
            host.paymentRef = obj.getString("link");

            // Both intents are built before either is tried. The vnd.youtube: scheme targets an
            // installed YouTube app, and the web watch address with the same id is the fallback.
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + host.paymentRef));
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + host.paymentRef));

            try {
                host.startActivity(appIntent);
            } catch (ActivityNotFoundException ex) {
                // ActivityNotFoundException means no app handles the vnd.youtube: scheme. If the
                // browser intent also fails, the outer catch prints the error.
                host.startActivity(browserIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Opens a video for the automatic-deposit screen. The reply's "link" is stored in host.paymentRef
 * and opened in the YouTube app, or in a browser when no app handles that scheme.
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

import common.CommonUtils;

public class YoutubeLinkCallback4 implements Callback<String> {

    public final AutomaticDepositFragment host;

    public YoutubeLinkCallback4(AutomaticDepositFragment host) {

        this.host = host;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Loading is dismissed first on both failure and response.
        host.loadingDialog.dismissLoading();
        t.printStackTrace();
        AppUtils.showNetworkError(host.getActivity());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        host.loadingDialog.dismissLoading();
        if (!response.isSuccessful() || response.body() == null) {
            // Unsuccessful or empty replies return quietly, with no message.
            return;
        }

        try {

            JSONObject jsonObject = new JSONObject(response.body());

            // A missing "link" key throws JSONException, which is printed, and nothing opens.
            host.paymentRef = jsonObject.getString("link");

            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + host.paymentRef));
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + host.paymentRef));
            try {

                // startActivity throws ActivityNotFoundException when nothing handles the
                // vnd.youtube scheme, and that switches to the web URL.
                host.startActivity(appIntent);
            } catch (ActivityNotFoundException ex) {

                host.startActivity(webIntent);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}

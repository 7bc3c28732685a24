/*
 * Opens the payment video named by the response's "link" value, first in the YouTube app and, if
 * no app handles that, in a browser. The host's loading dialog is dismissed on every outcome, and
 * a failure also shows the network error.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import utils.AppUtils;

public class YoutubeLinkCallback14 implements Callback<String> {
    public final AutomaticDepositFragment host;

    public YoutubeLinkCallback14(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        host.loadingDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // Kept on the host as paymentRef; a missing "link" throws and nothing is opened.
                host.paymentRef = jsonObject.getString("link");
                Intent appIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("vnd.youtube:" + host.paymentRef));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + host.paymentRef));

                // startActivity throws ActivityNotFoundException when nothing handles the
                // vnd.youtube scheme, which triggers the web fallback with the same id as its v
                // parameter.
                try {
                    host.startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    host.startActivity(webIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        host.loadingDialog.dismissLoading();
        t.printStackTrace();
        AppUtils.showNetworkError(host.getActivity());
    }
}

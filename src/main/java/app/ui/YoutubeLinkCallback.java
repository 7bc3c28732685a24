/*
 * Opens a video whose id the server returns for AutomaticDepositFragment. The loading dialog is
 * dismissed first in both outcomes. Failures show the network error. A successful reply's "link"
 * field is stored in the fragment's paymentRef and launched.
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


public class YoutubeLinkCallback implements Callback<String> {

    public final AutomaticDepositFragment host;

    public YoutubeLinkCallback(AutomaticDepositFragment df) {
        this.host = df;
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        this.host.loadingDialog.dismissLoading();
        th.printStackTrace();
        AppUtils.showNetworkError(this.host.getActivity());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        this.host.loadingDialog.dismissLoading();
        // Nothing happens, not even a message, when response.isSuccessful() is false or the body is null.
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject jSONObject2 = new JSONObject(response.body());
                // paymentRef is overwritten before either intent is tried, so it holds the new
                // link even if no activity can open it.
                this.host.paymentRef = jSONObject2.getString("link");
                Intent scan = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + this.host.paymentRef));
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + this.host.paymentRef));
                // Falls back to the browser when no YouTube app is installed
                try {
                    this.host.startActivity(scan);
                } catch (ActivityNotFoundException e) {
                    // If no activity handles the web URL either, the second
                    // ActivityNotFoundException reaches the outer catch and is only printed.
                    this.host.startActivity(web);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

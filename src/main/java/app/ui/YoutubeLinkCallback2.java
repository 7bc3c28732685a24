/*
 * Dismisses the host's loading dialog and reads "link" from the JSON body into host.paymentRef. It
 * then opens that value as a YouTube video, first through the vnd.youtube scheme and, failing
 * that, through the web watch address. A failed call also shows the network error message.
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


public class YoutubeLinkCallback2 implements Callback<String> {
    public final AutomaticDepositFragment host;

    public YoutubeLinkCallback2(AutomaticDepositFragment depositFragment) {
        this.host = depositFragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        this.host.loadingDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject json = new JSONObject(response.body());
                // Overwrites paymentRef each time a reply arrives.
                this.host.paymentRef = json.getString("link");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + this.host.paymentRef));
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + this.host.paymentRef));
                // startActivity throws ActivityNotFoundException when no app handles vnd.youtube,
                // which triggers the web fallback.
                try {
                    this.host.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // An exception here reaches the outer catch and is only printed.
                    this.host.startActivity(intent2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        this.host.loadingDialog.dismissLoading();
        th.printStackTrace();
        AppUtils.showNetworkError(this.host.getActivity());
    }
}

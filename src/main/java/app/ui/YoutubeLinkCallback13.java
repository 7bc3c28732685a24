/*
 * Reads a "link" value from the JSON reply, stores it in the fragment's paymentRef and opens it as
 * a YouTube video. It tries the vnd.youtube scheme first and falls back to the YouTube watch URL
 * when no app handles that scheme. The loading dialog closes in both callbacks.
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

public class YoutubeLinkCallback13 implements Callback<String> {
    public final AutomaticDepositFragment fragment;

    public YoutubeLinkCallback13(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.loadingDialog.dismissLoading();
        // Nothing is launched unless response.isSuccessful() is true and the body is non-null. The dialog is
        // dismissed in every case.
        if (response.isSuccessful()) {
            if (response.body() == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // getString throws when "link" is missing, and the outer catch prints it, leaving
                // paymentRef unchanged and nothing opened.
                fragment.paymentRef = jsonObject.getString("link");
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + fragment.paymentRef));
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + fragment.paymentRef));
                try {
                    fragment.startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    fragment.startActivity(webIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike onResponse, this path also shows the shared failure message.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismissLoading();
        t.printStackTrace();
        AppUtils.showNetworkError(fragment.getActivity());
    }
}

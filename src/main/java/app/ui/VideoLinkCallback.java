/*
 * Opens a video named by a server reply. onResponse first dismisses the fragment's loading dialog,
 * then reads "link" from the JSON body and stores it in the fragment's paymentRef. It tries a
 * vnd.youtube URI first and falls back to a YouTube watch URL in a browser when no app handles
 * that URI. onFailure dismisses the same dialog and shows a network error.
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


public class VideoLinkCallback implements Callback<String> {
    public final AutomaticDepositFragment activity;
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The dialog is dismissed before any check, so it closes on every reply, including
        // unsuccessful ones.
        activity.loadingDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                activity.paymentRef = jsonObject.getString("link");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + activity.paymentRef));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + activity.paymentRef));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // If no activity handles the web URL either, the ActivityNotFoundException
                    // thrown here is caught by the outer catch and only printed.
                    activity.startActivity(webIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public VideoLinkCallback(AutomaticDepositFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        t.printStackTrace();
        AppUtils.showNetworkError(activity.getActivity());
    }
}

package app.ui;

import utils.AppUtils;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import common.CommonUtils;

import org.json.JSONObject;

/**
 * Reads "link" from the response and opens it as a video, first by app URI, then by web URI.
 */
public class YoutubeLinkCallback5 implements Callback<String> {
    public final AutomaticDepositFragment fragment;

    public YoutubeLinkCallback5(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    // Opens the returned video link, in the YouTube app if present.
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // loadingDialog.dismissLoading() is called on both the response and the failure path.
        fragment.loadingDialog.dismissLoading();

        // When response.isSuccessful() is false or the body is null, nothing else happens.
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject jObj = new JSONObject(response.body());
                fragment.paymentRef = jObj.getString("link");

                // The value is used as the video id in both URIs. For example, "abc" gives
                // "vnd.youtube:abc".
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + fragment.paymentRef));
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + fragment.paymentRef));
                // If startActivity(appIntent) throws ActivityNotFoundException, the web intent is passed to
                // startActivity instead.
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

    // Handles a failed request.
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismissLoading();
        t.printStackTrace();
        AppUtils.showNetworkError(fragment.getActivity());
    }
}

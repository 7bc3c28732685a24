/*
 * Handles the link reply for AutomaticDepositFragment and dismisses the loading dialog on every
 * outcome. A successful body's link is stored in paymentRef and opened in the YouTube app, or in a
 * browser if no app accepts it. A failed call also shows AppUtils' network error.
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


public class YoutubeLinkCallback8 implements Callback<String> {
    public final AutomaticDepositFragment host;

    public YoutubeLinkCallback8(AutomaticDepositFragment depositFragment) {
        this.host = depositFragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        host.loadingDialog.dismissLoading();

        // An unsuccessful or empty reply returns silently, without the error shown in onFailure.
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(response.body());
            String link = jsonObject.getString("link");

            // The link is stored before anything is launched, so paymentRef keeps it even if
            // neither intent can start.
            host.paymentRef = link;

            // For link abc123, both intents end in abc123: one after the vnd.youtube: scheme, the
            // other after the watch?v= query.
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + link));
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + link));

            try {
                host.startActivity(appIntent); // Start the YouTube app
            } catch (ActivityNotFoundException ex) {
                // If no browser handles the intent either, the ActivityNotFoundException reaches
                // the outer catch and is only printed.
                host.startActivity(webIntent); // Fallback to browser
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        host.loadingDialog.dismissLoading();
        t.printStackTrace();

        AppUtils.showNetworkError(host.getActivity());
    }
}

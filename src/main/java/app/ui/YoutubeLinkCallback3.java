/*
 * Handles the reply carrying a video id for the automatic deposit screen. After dismissing
 * host.loadingDialog, it stores the JSON "link" field of a successful reply in host.paymentRef. It
 * then opens that id first through a vnd.youtube intent and otherwise through a youtube.com watch
 * URL. Failures go to AppUtils.showNetworkError.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import org.json.JSONObject;

import utils.AppUtils;

public class YoutubeLinkCallback3 implements Callback<String> {

    public final AutomaticDepositFragment host;

    public YoutubeLinkCallback3(AutomaticDepositFragment automaticDepositFragment) {
        host = automaticDepositFragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        host.loadingDialog.dismissLoading();

        // A failed reply, or one without a body, only closes the dialog and shows nothing.
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // getString throws when "link" is absent. The outer catch then prints the
                // exception without opening anything, and paymentRef keeps its previous value.
                host.paymentRef = jsonObject.getString("link");
                //this variable contain video id
                Intent appIntent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("vnd.youtube:" + host.paymentRef));
                Intent webIntent = new Intent(
                        Intent.ACTION_VIEW,
                        android.net.Uri.parse("http://www.youtube.com/watch?v=" + host.paymentRef)
                );
                // Fall back to the browser when the YouTube app is missing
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
    public void onFailure(Call<String> call, Throwable throwable) {
        // On failure the dialog is dismissed and a generic error is shown through
        // AppUtils.showNetworkError.
        host.loadingDialog.dismissLoading();
        throwable.printStackTrace();
        AppUtils.showNetworkError(host.getActivity());

    }

}

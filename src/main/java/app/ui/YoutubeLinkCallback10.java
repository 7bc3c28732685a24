/*
 * Opens a video whose id comes in the link field of a reply. It tries the YouTube app first and
 * falls back to the website in a browser if no app handles that URI. The loading dialog is
 * dismissed on every outcome, and failures also show the app's network error.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

import utils.AppUtils;

public class YoutubeLinkCallback10 implements Callback<String> {

    public final AutomaticDepositFragment screen;

    public YoutubeLinkCallback10(AutomaticDepositFragment screen) {
        this.screen = screen;
    }

    public void onResponse(Call<String> call, Response<String> r) {
        screen.loadingDialog.dismissLoading();
        if (r.isSuccessful() && r.body() != null) {
            try {
                JSONObject ob = new JSONObject(r.body());
                // The id is stored in the screen's paymentRef as well as used for both URIs.
                screen.paymentRef = ob.getString("link");
                Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + screen.paymentRef));
                Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + screen.paymentRef));
                try {
                    screen.startActivity(browserIntent);
                } catch (ActivityNotFoundException ex) {
                    screen.startActivity(webIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onFailure(Call<String> call, Throwable t) {
        screen.loadingDialog.dismissLoading();
        t.printStackTrace();
        AppUtils.showNetworkError(screen.getActivity());
    }
}

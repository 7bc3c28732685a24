/*
 * Fetches a video link for the automatic deposit screen. After the loading dialog is dismissed, a
 * successful reply's "link" is stored in the owner's paymentRef and opened in the YouTube app, or
 * on a browser watch page when no app handles the first intent. A failed call prints the trace and
 * shows the network error.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import utils.AppUtils;

import org.json.JSONObject;

public class YoutubeLinkCallback6 implements Callback<String> {
    public final AutomaticDepositFragment owner;

    public YoutubeLinkCallback6(AutomaticDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        this.owner.loadingDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject json = new JSONObject(response.body());
                this.owner.paymentRef = json.getString("link");
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + this.owner.paymentRef));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + this.owner.paymentRef));

                    // prefer the YouTube app, fall back to the browser
                    try {
                        this.owner.startActivity(appIntent);
                    } catch (ActivityNotFoundException e) {
                        // If the browser intent also finds no activity, the outer catch prints the
                        // exception.
                        this.owner.startActivity(webIntent);
                    }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        this.owner.loadingDialog.dismissLoading();
        t.printStackTrace();
        AppUtils.showNetworkError(this.owner.getActivity());
    }
}

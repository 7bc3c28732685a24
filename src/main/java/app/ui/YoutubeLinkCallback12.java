/*
 * Opens a payment video from the server's reply. The "link" value of a successful JSON body is
 * stored in fragment.paymentRef and first opened through the YouTube app's URI scheme. If no app
 * handles that, it falls back to the YouTube watch URL. A network failure dismisses the loader and
 * shows the shared network-error message.
 */
package app.ui;

import utils.AppUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class YoutubeLinkCallback12 implements Callback<String> {
    public final AutomaticDepositFragment fragment;

    public YoutubeLinkCallback12(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismissLoading();
        t.printStackTrace();
        AppUtils.showNetworkError(fragment.getContext());

    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.loadingDialog.dismissLoading();
        // An unsuccessful reply or a null body ends here with only the loader dismissed.
        if (response.isSuccessful()&&response.body()!=null)
            try {
                JSONObject jSONObject = new JSONObject(response.body());
                // The value is used as a video id: it is appended unchanged to both the app scheme
                // and the watch URL.
                fragment.paymentRef = jSONObject.getString("link");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + fragment.paymentRef));
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + fragment.paymentRef));
                // Prefer the YouTube app, fall back to the browser
                try {
                    // startActivity throws ActivityNotFoundException when nothing handles the
                    // intent; then the web URL is tried. If that also fails, the outer catch logs
                    // it.
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    fragment.startActivity(intent2);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}

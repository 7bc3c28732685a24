/*
 * Handles the reply that carries a deposit link for the automatic deposit screen. On a 2xx reply
 * with a body, it reads the "link" field into the fragment's paymentRef and opens it as a video
 * id. It tries an app URI scheme first and falls back to a web watch URL when no app handles the
 * scheme. The loading dialog closes before any branch, and a transport failure logs the error and
 * shows a network message.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

public class DepositLinkCallback implements Callback<String> {

    public final AutomaticDepositFragment fragment;

    public DepositLinkCallback(AutomaticDepositFragment depositFragment) {
        this.fragment = depositFragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.loadingDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject jSONObject = new JSONObject(response.body());
                AutomaticDepositFragment depositFragment = fragment;
                // A missing "link" key throws JSONException, which the outer catch only logs, so
                // no activity is started.
                depositFragment.paymentRef = jSONObject.getString("link");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + fragment.paymentRef));
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + fragment.paymentRef));
                try {
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // No YouTube app installed, open in the browser instead
                    fragment.startActivity(intent2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        fragment.loadingDialog.dismissLoading();
        th.printStackTrace();
        AppUtils.showNetworkError(fragment.getActivity());
    }
}

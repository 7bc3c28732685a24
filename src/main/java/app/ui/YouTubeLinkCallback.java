package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.ActivityNotFoundException;

import org.json.JSONObject;

import utils.AppUtils;

public class YouTubeLinkCallback implements Callback<String> {

    public final AutomaticDepositFragment host;

    public YouTubeLinkCallback(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Always dismiss the loading dialog when a response arrives
        host.loadingDialog.dismissLoading();

        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject obj = new JSONObject(response.body());
                // The "link" value is appended to both URIs as the video id. For example, "abc123"
                // gives watch?v=abc123.
                host.paymentRef = obj.getString("link");

                // Attempt to open the YouTube app via deep link
                android.content.Intent app = new android.content.Intent(
                        android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("vnd.youtube:" + host.paymentRef));

                // Fallback to browser intent if the YouTube app is unavailable
                android.content.Intent web = new android.content.Intent(
                        android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("http://www.youtube.com/watch?v=" + host.paymentRef));

                try {
                    host.startActivity(app);  // try open YouTube app first
                } catch (ActivityNotFoundException ex) {
                    host.startActivity(web);  // fallback to browser
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Failures close the dialog and show the network error.
        host.loadingDialog.dismissLoading();
        t.printStackTrace();
        AppUtils.showNetworkError(host.getActivity());
    }
}

/*
 * Handles the response to a video link request from AutomaticDepositFragment. It closes the
 * loading dialog and saves the "link" value from the JSON body as the fragment's paymentRef. It
 * then opens that link in the YouTube app, or as a youtube.com watch URL when no app handles the
 * app intent. A network failure closes the dialog and shows a network error.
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

public class YoutubeLinkResponseCallback implements Callback<String> {
            public final AutomaticDepositFragment fragment;
    public YoutubeLinkResponseCallback(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    fragment.loadingDialog.dismissLoading();
                    // An error status or an empty body only closes the dialog; nothing is shown to
                    // the user.
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getString throws when "link" is missing, which skips both intents,
                            // leaves paymentRef unchanged and only prints the trace.
                            fragment.paymentRef = jsonObject.getString("link");
                            // The vnd.youtube scheme targets the YouTube app, and the http watch
                            // URL below is the fallback.
                            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + fragment.paymentRef));
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + fragment.paymentRef));

                            try {
                                // startActivity throws ActivityNotFoundException when no app
                                // handles the intent, and that is what switches to the web intent.
                                fragment.startActivity(appIntent);
                            } catch (ActivityNotFoundException ex) {
                                fragment.startActivity(webIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    fragment.loadingDialog.dismissLoading();
                    throwable.printStackTrace();
                    AppUtils.showNetworkError(fragment.getActivity());
                }
}

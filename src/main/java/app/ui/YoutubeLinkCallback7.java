package app.ui;

import utils.AppUtils;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;


import org.json.JSONObject;

/**
 * Callback for fetching the YouTube video link.
 * Attempts to open the video in the YouTube app, falling back to a web browser if it's not installed.
 */
public class YoutubeLinkCallback7 implements Callback<String>{
  public final AutomaticDepositFragment host;

  public YoutubeLinkCallback7(AutomaticDepositFragment host) {
    this.host = host;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    // Dismissed before the status check, so the dialog closes on every response, including
    // unsuccessful ones.
    host.loadingDialog.dismissLoading();
    if (response.isSuccessful()){
      if (response.isSuccessful() && response.body() != null) {
        // A malformed body or a missing "link" key is caught below, and nothing is opened.
        try {
          JSONObject object = new JSONObject(response.body());
          // The link value is stored in paymentRef and appended as-is to both the app scheme and
          // the watch URL.
          host.paymentRef = object.getString("link");

          // Intent to open in the native YouTube app
          Intent youtubeIntent  = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"+host.paymentRef));

          // Fallback intent to open in a web browser
          Intent webIntent= (new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" +  host.paymentRef)));

          try { // Try opening the video in the native YouTube app
            host.startActivity(youtubeIntent );
          } catch (ActivityNotFoundException e) { // If the YouTube app is not found, fall back to the browser
            host.startActivity(webIntent);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    host.loadingDialog.dismissLoading();
    t.printStackTrace();
    AppUtils.showNetworkError(host.getActivity());
  }
}

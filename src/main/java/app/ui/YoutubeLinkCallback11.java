/*
 * Dismisses the loading dialog, then reads "link" from a successful JSON body into the fragment's
 * paymentRef and opens it in the YouTube app, falling back to the web watch page. Network failures
 * dismiss the dialog, print the trace and call AppUtils.showNetworkError.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import utils.AppUtils;

/**
 * Opens the "link" value from the JSON body as a YouTube video.
 */
public class YoutubeLinkCallback11 implements Callback<String> {
  public final AutomaticDepositFragment host;

  @Override
  public void onFailure(Call<String> call, Throwable t) {

    AutomaticDepositFragment host = this.host;
    host.loadingDialog.dismissLoading();
    t.printStackTrace();
    AppUtils.showNetworkError(host.getActivity());

  }
  public YoutubeLinkCallback11(AutomaticDepositFragment host) {
    this.host = host;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {


    AutomaticDepositFragment host = this.host;
    // Dismissed first so the dialog always closes. When isSuccessful() is false or the body is null, nothing else
    // happens.
    host.loadingDialog.dismissLoading();

    if (response.isSuccessful()) {
      if (response.body() != null) {

        try {

          JSONObject js = new JSONObject(response.body());

          // getString throws when "link" is missing. The outer catch then prints it, nothing
          // opens, and paymentRef keeps its earlier value.
          host.paymentRef = js.getString("link");
          Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + host.paymentRef));
          Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + host.paymentRef));
          try {
            host.startActivity(i1);
          } catch (ActivityNotFoundException ex) {
            host.startActivity(i2);
          }

        }
        catch (Exception e) {
          e.printStackTrace();
        }

      }
    }

  }
}

package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import app.util.AppUtils;

/**
 * Opens the "link" value from the JSON in b as a YouTube video.
 */
public class YoutubeLinkCallback11 implements ga.d_2<String> {
  public final AutomaticDepositFragment host;

  @Override
  public void a(ga.b<String> call, Throwable t) {

    AutomaticDepositFragment host = this.host;
    host.loadingDialog.dismiss();
    t.printStackTrace();
    AppUtils.showError(host.i());

  }
  public YoutubeLinkCallback11(AutomaticDepositFragment host) {
    this.host = host;
  }

  @Override
  public void b(ga.b<String> call, ga.n_2<String> response) {


    AutomaticDepositFragment host = this.host;
    // Dismissed first so the dialog always closes. When b() is false or b is null, nothing else
    // happens.
    host.loadingDialog.dismiss();

    if (response.b()) {
      if (response.b != null) {

        try {

          JSONObject js = new JSONObject(response.b);

          host.paymentRef = js.getString("link");
          // The app's vnd.youtube scheme is tried first. If no activity handles it, the web watch
          // URL with the same id is used instead.
          Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + host.paymentRef));
          Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + host.paymentRef));
          try {
            host.w0(i1);
          } catch (ActivityNotFoundException ex) {
            host.w0(i2);
          }

        }
        catch (Exception e) {
          // A reply without "link", or one that is not JSON, is only printed.
          e.printStackTrace();
        }

      }
    }

  }
}

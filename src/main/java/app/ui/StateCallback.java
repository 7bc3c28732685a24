/*
 * Stores the "state" field of a JSON reply into WithdrawalFragment.sessionToken; both callback
 * methods dismiss the fragment's loader first.
 */
package app.ui;

import android.widget.Toast;

import common.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback that stores the "state" value from the response.
 */
public class StateCallback implements ga.d_2<String>{
  public final WithdrawalFragment host;

  public StateCallback(WithdrawalFragment host) { this.host = host; }

  @Override public void b(ga.b<String> call, ga.n_2<String> response) {
    host.loader.dismiss();
    // A null body returns right away, and JSON without "state" is only printed; either way
    // sessionToken keeps its old value.
    if (response.b == null) return;
    try {
      JSONObject jsonObject = new JSONObject(response.b);
      host.sessionToken = jsonObject.getString("state");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override public void a(ga.b<String> call, Throwable t) {
    host.loader.dismiss();
    Toast.makeText(host.i(), AppUtils.builder("onFailure : ").append(t.getMessage()).toString(), Toast.LENGTH_SHORT)
      .show();
  }
}

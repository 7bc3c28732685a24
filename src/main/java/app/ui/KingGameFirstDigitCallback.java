/*
 * Handles the reply to a bet request from ActivityKingGameFirstDigit through the ga.d_2 callback
 * interface: method b gets the call and its response, and method a gets a Throwable. When
 * response.b() is true and the field b is non-null, that string is logged and passed to
 * parseBetResponse. Every other path, including method a, sets betState to "no" and dismisses the
 * loader.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingGameFirstDigit;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for bet placement response
 */
public class KingGameFirstDigitCallback implements ga.d_2<String> {
  public final ActivityKingGameFirstDigit activity;

  public KingGameFirstDigitCallback(ActivityKingGameFirstDigit activity) {
    this.activity = activity;
  }

  @Override
  public void b(ga.b<String> call, ga.n_2<String> response) {
    if (response.b()) {
      if (response.b != null) {
        Log.i("onSuccess", response.b);
        try {
          String nBody = response.b;
          // Both this call and its catch return, so the "onEmptyResponse" log below runs only on
          // the other two paths of this method.
          ActivityKingGameFirstDigit.parseBetResponse(activity, nBody);
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      } else {
        // betState is reset to "no" on this path and on the non-success branch below.
        activity.betState = "no";
        activity.loader.dismissLoading();
        System.out.println("dsegfff");
        JSONObject jObjError = null;
        try {
          if (response.c != null) jObjError = new JSONObject(response.c.z());
        } catch (JSONException e1) {
          e1.printStackTrace();
        } catch (IOException e2) {
          e2.printStackTrace();
        }
        try {
          // The toast shows only when the text from response.c parsed as JSON; it reads the
          // "message" field and uses duration 1, which is Toast.LENGTH_LONG.
          if (jObjError != null) Toast.makeText(activity, jObjError.getString("message"), 1).show();
        } catch (JSONException e22) {
          e22.printStackTrace();
        }
      }
    } else {
      activity.betState = "no";
      activity.loader.dismissLoading();
      try {
        activity.loader.dismissLoading();
        JSONObject jObjError2 = new JSONObject(response.c.z());
        Toast.makeText(activity, jObjError2.getString("message"), 1).show();
      } catch (Exception e2222) {
        e2222.printStackTrace();
      }
    }
    Log.i("onEmptyResponse", "Returned empty response");
  }

  @Override
  public void a(ga.b<String> call, Throwable t) {
    activity.betState = "no";
    activity.loader.dismissLoading();
    t.printStackTrace();
  }
}

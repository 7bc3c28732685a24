/*
 * Handles the reply to a Retrofit bet request from ActivityDigitBasedJodi. A successful reply with
 * a body goes to onJodiBidResponse. An empty body, an error status or a network failure dismisses
 * the activity's loading dialog and shows a toast. Error toasts take their text from the "message"
 * field of the JSON error body.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityDigitBasedJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for bet placement response
 */
public class DigitBasedJodiCallback2 implements Callback<String> {
  public final ActivityDigitBasedJodi activity;

  public DigitBasedJodiCallback2(ActivityDigitBasedJodi activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      if (response.body() != null) {
        Log.i("onSuccess", response.body());
        try {
          String nBody = response.body();
          // Both this call and its catch return, so the "onEmptyResponse" log at the end is only
          // reached on the empty-body and error-status paths.
          ActivityDigitBasedJodi.onJodiBidResponse(activity, nBody);
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      } else {
        activity.loadingDialog.dismissLoading();
        System.out.println("dsegfff");
        JSONObject jObjError = null;
        try {
          jObjError = new JSONObject(response.errorBody().string());
        } catch (JSONException e1) {
          e1.printStackTrace();
        } catch (IOException e2) {
          e2.printStackTrace();
        } catch (NullPointerException e3) {
          e3.printStackTrace();
        }
        try {
          // If the error body was missing or not JSON, jObjError is still null here; the resulting
          // NullPointerException is caught and no toast appears. Duration 1 is Toast.LENGTH_LONG.
          Toast.makeText(activity, jObjError.getString("message"), 1).show();
        } catch (JSONException | NullPointerException e22) {
          e22.printStackTrace();
        }
      }
    } else {
      activity.loadingDialog.dismissLoading();
      try {
        activity.loadingDialog.dismissLoading();
        JSONObject jObjError2 = new JSONObject(response.errorBody().string());
        Toast.makeText(activity, jObjError2.getString("message"), 1).show();
      } catch (Exception e2222) {
        e2222.printStackTrace();
      }
    }
    Log.i("onEmptyResponse", "Returned empty response");
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    activity.loadingDialog.dismissLoading();
    Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
  }
}

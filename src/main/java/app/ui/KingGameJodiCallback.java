/*
 * Handles the server reply to a Jodi bet for ActivityKingGameJodi. The loader is dismissed first.
 * A non-null success body goes to ActivityKingGameJodi.onJodiResponse; otherwise the "message"
 * field of the JSON error body is shown as a long toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingGameJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback to handle the response from the server after placing a Jodi bet.
 * Upon success, it parses the response and processes the results.
 */
public class KingGameJodiCallback implements Callback<String>{

  public final ActivityKingGameJodi activity;

  public KingGameJodiCallback(ActivityKingGameJodi activity) {
    this.activity = activity;

  }

  @Override public void onResponse(Call<String> call, Response<String> response) {
    System.out.println(response);
    activity.progressDialog.dismissLoading();
    // Only the success-with-body path returns early; every other path reaches the
    // "onEmptyResponse" log at the end.
    if (response.isSuccessful()){
      if (response.body() != null) {
        // Log successful response
        Log.i("onSuccess", response.body());
        String jsonresponse = response.body();
        try {
          // Parse the response and handle UI updates
          ActivityKingGameJodi.onJodiResponse(activity, jsonresponse);
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      } else {
        activity.progressDialog.dismissLoading();
        System.out.println("dsegfff");
        JSONObject jObjError = null;
        try {
          // Without an error body no toast is shown, and an error body that is not JSON or lacks
          // "message" is only printed.
          if (response.errorBody() != null) {
            jObjError = new JSONObject(response.errorBody().string());
            Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }

      }
    } else {
      activity.progressDialog.dismissLoading();
      try {
        activity.progressDialog.dismissLoading();
        System.out.println("dsegfff");
        // The catch of Exception also covers a null errorBody here, so such a response ends
        // without a toast.
        JSONObject jObjError = new JSONObject(response.errorBody().string());
        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    Log.i("onEmptyResponse", "Returned empty response");
  }

  @Override public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    activity.progressDialog.dismissLoading();
    // Network failures show a fixed message instead of the throwable's text.
    Toast.makeText(activity, "Request failed", Toast.LENGTH_LONG).show();
  }
}

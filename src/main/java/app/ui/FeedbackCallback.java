package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ActivityFeedback;

import utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the feedback submission.
 * On code 200 it dismisses the loader, confirms the sending and closes the screen.
 */
public class FeedbackCallback implements Callback<String>{
  public final ActivityFeedback activity;

  public FeedbackCallback(ActivityFeedback activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful() && response.body() != null){
      try {
          JSONObject jsonObject=new JSONObject(response.body());
          Log.d("TAG", "onResponse: "+jsonObject);
          String Code = jsonObject.getString("Code");
          if(Code.equals("200")){
            // On code 200 the loader is dismissed here; other codes and parse errors dismiss it
            // through reportFailure().
            activity.progressDialog.dismissLoading();
              Toast.makeText(activity, "Sent Successfully ...", Toast.LENGTH_SHORT).show();
              // The screen closes only after a 200 code; any other outcome keeps the user on it.
              activity.finish();
          }else if (Code.equals("204")){
            reportFailure();
          }else{
            reportFailure();
          }
      } catch (JSONException e) {
        e.printStackTrace();
        reportFailure();
      }
    }else{
      reportFailure();
    }
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    // Dismisses the loader and shows the throwable's message.
    activity.progressDialog.dismissLoading();
    Toast.makeText(activity, AppUtils.stringBuilder("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
  }

  private void reportFailure() {
    activity.progressDialog.dismissLoading();
    Toast.makeText(activity, "Sending failed", Toast.LENGTH_SHORT).show();
  }
}

package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityFeedback;

import common.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the feedback submission.
 * On code 200 it dismisses the loader, confirms the sending and closes the screen.
 */
public class FeedbackCallback implements ga.d_2<String>{
  public final ActivityFeedback activity;

  public FeedbackCallback(ActivityFeedback activity) {
    this.activity = activity;
  }

  @Override
  public void b(ga.b<String> call, ga.n_2<String> response) {
    if (response.b()){
      try {
          JSONObject jsonObject=new JSONObject(response.b);
          Log.d("TAG", "onResponse: "+jsonObject);
          String Code = jsonObject.getString("Code");
          if(Code.equals("200")){
            // The loader is dismissed only on code 200. Other codes and parse errors leave it
            // showing.
            activity.loader.dismiss();
              Toast.makeText(activity, "Sent Successfully ...", Toast.LENGTH_SHORT).show();
              // The screen closes only after a 200 code; any other outcome keeps the user on it.
              activity.finish();
          }else if (Code.equals("204")){

          }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void a(ga.b<String> call, Throwable t) {
    // Shows the throwable's message. The loader is not dismissed here either.
    Toast.makeText(activity, AppUtils.builder("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
  }
}

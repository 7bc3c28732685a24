package app.ui;

import com.pritador.project.sg.Sign_Up;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that passes a successful response body to the sign-up activity.
 */
public class SignUpCallback implements Callback<String>{
  public final Sign_Up activity;

  public SignUpCallback(Sign_Up activity) { this.activity = activity; }

  @Override public void onResponse(Call<String> call, Response<String> response) {
    if (!response.isSuccessful()){
      // An unsuccessful status is ignored, and so is a null body below.
      return;
    }else {
      if (response.body() != null) {
        String body = response.body();
        try {
          Sign_Up.parseCities(activity, body);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        return;
      }
    }
  }

  @Override public void onFailure(Call<String> call, Throwable t) { t.printStackTrace(); }
}

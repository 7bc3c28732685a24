package app.ui;

import com.pritador.project.sg.Sign_Up;

/**
 * Callback that passes a successful response body to the sign-up activity.
 */
public class SignUpCallback implements ga.d_2<String>{
  public final Sign_Up activity;

  public SignUpCallback(Sign_Up activity) { this.activity = activity; }

  @Override public void b(ga.b<String> call, ga.n_2<String> response) {
    if (!response.b()){
      // throw null raises a NullPointerException, so an unsuccessful status or a null body ends in
      // an exception.
      throw null;
    }else {
      if (response.b != null) {
        String body = response.b;
        try {
          Sign_Up.loadCities(activity, body);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        throw null;
      }
    }
  }

  @Override public void a(ga.b<String> call, Throwable t) { t.printStackTrace(); }
}

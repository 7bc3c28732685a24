package app.ui;

import com.pritador.project.sg.SplashScreen;

import errors.FailureNotifier;

import org.json.JSONObject;

/**
 * Callback to handle the response from the location fetch API call.
 * Parses the comma-separated coordinates and passes them to the activity.
 */
public class SplashLocationCallback implements ga.d_2<String> {
  public final SplashScreen activity;

  public SplashLocationCallback(SplashScreen activity) { this.activity = activity; }

  @Override
  public void b(ga.b<String> call, ga.n_2<String> response) {
    if (response.b()) {
      if (response.b != null) {
        String str = response.b;
        try {
          // "data" is read as "lat,lng". For example, "19.07,72.87" gives latitude 19.07 and
          // longitude 72.87. Fewer than two parts throws and is caught.
          String[] parts = new JSONObject(str).getString("data").split(",");
          activity.latitude = Double.parseDouble(parts[0]);
          activity.longitude = Double.parseDouble(parts[1]);
          // useLocation runs before proceed, and both run only after both coordinates are set.
          activity.useLocation();
          activity.proceed();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void a(ga.b<String> call, Throwable t) {
    FailureNotifier.show(activity);
  }
}

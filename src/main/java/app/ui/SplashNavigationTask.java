package app.ui;

import android.content.Intent;

import com.pritador.project.sg.ActivityDashboard;
import com.pritador.project.sg.MainActivity;
import com.pritador.project.sg.SplashScreen;

import utils.AppUtils;

/**
 * Task to handle splash screen navigation based on session validity
 */
public class SplashNavigationTask implements Runnable {
  public final SplashScreen screen;
  public final String dpId;
  public final String name;
  public final String status;
  public final String mobile;

  /**
   * Constructor to initialize splash screen and session data
   *
   * @param screen Splash screen
   * @param dpId User ID
   * @param name User name
   * @param status Account status
   * @param mobile User mobile number
   */
  public SplashNavigationTask(SplashScreen screen, String dpId, String name, String status, String mobile) {
    this.screen = screen;
    this.dpId = dpId;
    this.name = name;
    this.status = status;
    this.mobile = mobile;
  }

  @Override
  public void run() {
    // The dashboard opens only when both the ID and name are non-blank and status equals "Active",
    // case-sensitively. A null status simply fails the check. Otherwise MainActivity opens without
    // extras.
    if (AppUtils.isNotBlank(dpId, name) && "Active".equals(status)) {
      Intent intent = new Intent(screen, ActivityDashboard.class);
      intent.putExtra("dp_id", dpId);
      intent.putExtra("name", name);
      intent.putExtra("mobile", mobile);
      screen.startActivity(intent);
    } else {
      screen.startActivity(new Intent(screen, MainActivity.class));
    }
    // Runs on both paths, so back from the next screen never returns to the splash.
    screen.finish();
  }
}

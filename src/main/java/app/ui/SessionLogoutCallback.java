package app.ui;

import android.content.Intent;

import com.pritador.project.sg.MyApplication;
import com.pritador.project.sg.SessionService;
import com.pritador.project.sg.Sign_in;

import utils.AppUtils;

/**
 * Callback to handle session logout response
 */
public class SessionLogoutCallback implements ga.d_2<String> {
  public final SessionService service;

  /**
   * Constructor to initialize SessionService
   *
   * @param service Session service for context and navigation
   */
  public SessionLogoutCallback(SessionService service) {
    this.service = service;
  }

  /**
   * Only a successful response with a body clears the stored ID and opens sign-in. Errors and
   * failures keep the session stored.
   */
  @Override
  public void b(ga.b<String> call, ga.n_2<String> response) {
    if (response.b() && response.b != null) {
      try {
        q1.a.a_2 editor = (q1.a.a_2) ((q1.a) AppUtils.getPrefs(service)).edit();
        editor.remove("sp_emp_id");
        // apply() writes to disk later, but the in-memory preferences already lack the ID.
        editor.apply();
        Intent intent = new Intent(MyApplication.getInstance().context, Sign_in.class);
        // NEW_TASK is required because the intent is started outside an Activity. CLEAR_TASK drops
        // the existing back stack, so back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        service.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void a(ga.b<String> call, Throwable t) {
    t.printStackTrace();
  }
}

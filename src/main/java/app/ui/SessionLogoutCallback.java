/*
 * Ends the local session after a logout request. A successful reply with a body removes the stored
 * "sp_emp_id" and opens Sign_in in a fresh task. An error status or null body does nothing, and a
 * failure only logs, so in both cases the id stays stored.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.pritador.project.ls.MyApplication;
import com.pritador.project.ls.SessionService;
import com.pritador.project.sg.Sign_in;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/**
 * Callback to handle session logout response
 */
public class SessionLogoutCallback implements Callback<String> {
  public final SessionService service;

  /**
   * Constructor to initialize SessionService
   *
   * @param service Session service for context and navigation
   */
  public SessionLogoutCallback(SessionService service) {
    this.service = service;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful() && response.body() != null) {
      try {
        SharedPreferences.Editor editor = AppUtils.getPrefs(service).edit();
        editor.remove("sp_emp_id");
        editor.apply();
        Intent intent = new Intent(MyApplication.appContextRef.get(), Sign_in.class);
        // FLAG_ACTIVITY_CLEAR_TASK works only together with FLAG_ACTIVITY_NEW_TASK, and together
        // they clear the existing task so Back cannot return to the previous screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        service.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
  }
}

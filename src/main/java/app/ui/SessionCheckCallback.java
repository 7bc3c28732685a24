/*
 * Checks whether the session is still valid. A successful reply whose "data" is 0 posts a
 * SessionExpiredEvent on the default EventBus. It then asks the service's API to clear the session
 * for the stored employee id, and a SessionLogoutCallback handles that reply. Other values, error
 * replies and failures are only logged or printed.
 */
package app.ui;

import android.util.Log;

import com.pritador.project.ls.SessionService;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

public class SessionCheckCallback implements Callback<String> {
    public final SessionService service;

    public SessionCheckCallback(SessionService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            Log.i("onSuccess", response.body());

            try {
                JSONObject json = new JSONObject(response.body());
                // The event is posted before the logout call is enqueued, so subscribers learn of
                // the expiry even if building or enqueueing the call throws.
                if (json.getInt("data") == 0) {
                    EventBus.getDefault().post(new SessionExpiredEvent());
                    // The id is null when "sp_emp_id" was never stored, and it is passed to
                    // clearSession as is.
                    String employeeId = AppUtils.getPrefs(this.service).getString("sp_emp_id", null);
                    SessionService sessionService = this.service;

                    try {
                        sessionService.apiService.clearSession(employeeId).enqueue(new SessionLogoutCallback(sessionService));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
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

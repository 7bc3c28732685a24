package app.ui;

import android.util.Log;

import app.util.AppUtils;

import com.pritador.project.sg.SessionService;

import org.json.JSONObject;

public class SessionCheckCallback implements ga.d_2<String> {
    public final SessionService service;

    public SessionCheckCallback(SessionService service) {
        this.service = service;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b() && response.b != null) {
            Log.i("onSuccess", (String)response.b);

            try {
                JSONObject json = new JSONObject(response.b);
                // When "data" is 0, a SessionExpiredEvent is posted and then the stored employee
                // id is sent to clearSession. Any other value does nothing.
                if (json.getInt("data") == 0) {
                    da.c_2.b().f(new SessionExpiredEvent());
                    // This is null if no id was ever stored, and it is passed on as it is.
                    String employeeId = AppUtils.getPreferences(this.service).getString("sp_emp_id", null);
                    SessionService sessionService = this.service;

                    try {
                        sessionService.apiService.clearSession(employeeId).D(new ClearSessionCallback(sessionService));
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
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}

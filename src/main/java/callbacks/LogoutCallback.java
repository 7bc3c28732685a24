package callbacks;

import android.content.Intent;

import com.pritador.project.sg.Sign_in;
import com.pritador.project.sg.ui.notifications.ProfileFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/**
 * The profile tab's log-out reply: on the server's "200" only the profile id is cleared, as at session end, and
 * sign-in opens on a fresh task; otherwise its message is shown.
 */
public class LogoutCallback implements Callback<String> {
    public final ProfileFragment fragment;

    public LogoutCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            JSONObject reply = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
            if (reply.optString("Code").equals("200")) {
                AppUtils.getPrefs(fragment.getActivity()).edit().remove("sp_emp_id").apply();
                Intent intent = new Intent(fragment.getActivity(), Sign_in.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.startActivity(intent);
            } else {
                AppUtils.showMessage(fragment.getActivity(), reply.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        AppUtils.showNetworkError(fragment.getActivity());
    }
}

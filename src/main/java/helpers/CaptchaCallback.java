package helpers;

import com.pritador.project.ls.WithdrawMoney;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Keeps the withdrawal token the server hands out ("data" of a Code 200 reply; the user's id when there is none) in selectedMode, which the withdrawal request sends back. */
public class CaptchaCallback implements Callback<String> {
    public final WithdrawMoney activity;
    public final String empId;

    public CaptchaCallback(WithdrawMoney activity, String empId) {
        this.activity = activity;
        this.empId = empId;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.selectedMode = empId;
        try {
            if (response.isSuccessful() && response.body() != null) {
                JSONObject json = new JSONObject(response.body());
                if (json.optString("Code").equals("200")) {
                    activity.selectedMode = json.optString("data", empId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.selectedMode = empId;
    }
}

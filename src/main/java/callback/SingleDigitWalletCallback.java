package callback;

import android.widget.Toast;

import com.pritador.project.ls.ActivitySingleDigit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The single digit screen's wallet balance: a body goes to ActivitySingleDigit.handleWalletResponse; otherwise the error body's "message" is shown. */
public class SingleDigitWalletCallback implements Callback<String> {
    public final ActivitySingleDigit activity;

    public SingleDigitWalletCallback(ActivitySingleDigit activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            activity.loadingDialog.dismissLoading();
            ActivitySingleDigit.handleWalletResponse(activity, response.body());
            return;
        }
        try {
            activity.loadingDialog.dismissLoading();
            Toast.makeText(activity, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

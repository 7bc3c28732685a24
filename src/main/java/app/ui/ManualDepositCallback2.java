/*
 * Checks a UTR number before a manual deposit goes ahead. After the progress helper is dismissed,
 * a successful reply whose "status" is 1 shows "UTR number is invalid", and any other status calls
 * submitDeposit on the activity. A failed call shows the shared network error.
 */
package app.ui;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import android.widget.Toast;

import utils.AppUtils;

import com.pritador.project.sg.ManualDepositRkActivity;

import java.util.Objects;

import org.json.JSONObject;

public class ManualDepositCallback2 implements Callback<String> {

    public final ManualDepositRkActivity activity;

    public ManualDepositCallback2(ManualDepositRkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        this.activity.progressHelper.dismissLoading();
        // An unsuccessful reply or an empty body only dismisses the helper and does nothing else.
        if (response.isSuccessful() && response.body() != null) {
            ManualDepositRkActivity depositActivity = this.activity;
            String body = response.body();
            Objects.requireNonNull(depositActivity);

            try {
                JSONObject json = new JSONObject(body);
                // getInt throws if "status" is absent or not numeric; the catch below then prints
                // the error, and neither the toast nor the submit happens.
                if (json.getInt("status") == 1) {
                    Toast.makeText(depositActivity, "UTR number is invalid", 0).show();
                } else {
                    depositActivity.submitDeposit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        this.activity.progressHelper.dismissLoading();
        AppUtils.showNetworkError(this.activity);
    }
}

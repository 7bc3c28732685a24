/*
 * Handles the reply to saving bank details. The progress helper is dismissed in every case,
 * onSaveSuccess runs only on a 2xx reply with a body, and a transport failure shows an error
 * through AppUtils.
 */
package app.ui;

import com.pritador.project.sg.ActivityBankDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

public class BankDetailsSaveCallback implements Callback<String> {
    public final ActivityBankDetails activity;

    public BankDetailsSaveCallback(ActivityBankDetails details) {
        this.activity = details;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        this.activity.progressHelper.dismiss();
        // A non-2xx or empty reply only closes the progress indicator, with no message.
        if (response.isSuccessful() && response.body() != null) {
            this.activity.onSaveSuccess();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        activity.progressHelper.dismiss();
        AppUtils.showError(activity);
    }
}

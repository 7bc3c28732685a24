/*
 * Logs the bank screen's session check reply under the tag "ActivityBank". Neither a reply nor a
 * failure changes any screen state.
 */
package app.ui;

import android.util.Log;

import com.pritador.project.sg.ActivityBankDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The bank screen's session check reply: only logged. */
public class BankDetailsLogoutCallback implements Callback<String> {
    public final ActivityBankDetails activity;

    public BankDetailsLogoutCallback(ActivityBankDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // On a non-2xx reply the body is null, and string concatenation logs the word "null".
        Log.d("ActivityBank", "checkLogout: " + response.body());
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // getMessage() can be null, which is likewise logged as "null".
        Log.d("ActivityBank", "checkLogout failed: " + t.getMessage());
    }
}

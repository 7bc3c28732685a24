/*
 * A Retrofit callback that logs the HTTP code of a non-2xx reply under the page's log tag, and
 * prints the stack trace of a network failure. The body is never read.
 */
package helpers;

import android.util.Log;

import com.pritador.project.ls.WithdrawMoney;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The other withdrawal page's bank details save: the reply is only checked for success. */
public class BankDetailsCallback implements Callback<String> {
    public final WithdrawMoney activity;

    public BankDetailsCallback(WithdrawMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) {
            // A 500 reply, for example, logs "bank details not saved: 500".
            Log.d(activity.logTag, "bank details not saved: " + response.code());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

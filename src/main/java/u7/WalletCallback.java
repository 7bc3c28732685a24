/*
 * Both outcomes of the balance request start by dismissing the activity's loader, so it comes down
 * however the call ends. Only a successful reply with a body is read further.
 */
package u7;

import com.pritador.project.ls.ActivityWacGameProviderList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The provider list's balance reply: closes the loader and hands the balance ("data") to
 * showWallet.
 */
public class WalletCallback implements Callback<String> {
    public final ActivityWacGameProviderList activity;

    public WalletCallback(ActivityWacGameProviderList activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // This runs before any parsing, so a body that fails to parse still clears the loader.
        activity.loader.dismissLoading();
        try {
            if (response.isSuccessful() && response.body() != null) {
                // optString gives "" when "data" is absent, so showWallet then gets an empty
                // string rather than an exception.
                activity.showWallet(new JSONObject(response.body()).optString("data"));
            }
        } catch (Exception e) {
            // A body that is not a JSON object ends here, and the shown balance stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismissLoading();
        t.printStackTrace();
    }
}

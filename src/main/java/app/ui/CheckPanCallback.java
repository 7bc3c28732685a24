/*
 * Closes the withdrawal page's loader once the PAN check ends, and records whether the server
 * reported the PAN card as uploaded.
 */
package app.ui;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The withdrawal page's PAN check: a "status" of 1 means the PAN card is already uploaded. */
public class CheckPanCallback implements Callback<String> {
    public final WithdrawalFragment fragment;

    public CheckPanCallback(WithdrawalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The loader is closed before any check, so it closes on every reply, including non-2xx
        // ones.
        fragment.loader.dismissLoading();
        // A non-2xx reply or a null body leaves panUploaded at its previous value.
        if (response.isSuccessful() && response.body() != null) {
            try {
                // optInt gives 0 when "status" is missing, so panUploaded then becomes false.
                fragment.panUploaded = new JSONObject(response.body()).optInt("status") == 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loader.dismissLoading();
        t.printStackTrace();
    }
}

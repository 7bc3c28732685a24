/*
 * Closes the withdrawal screen's loader whatever happens, then marks the PAN card verified and
 * hides the PAN section when a successful JSON reply has "status" 1. Every other outcome leaves
 * panVerified and the section as they were.
 */
package helpers;

import android.view.View;

import com.pritador.project.ls.WithdrawMoney;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The other withdrawal page's PAN check: a "status" of 1 marks the PAN card as verified and hides its section. */
public class PanStatusCallback implements Callback<String> {
    public final WithdrawMoney activity;

    public PanStatusCallback(WithdrawMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before parsing so the loader closes even when the body is null or not JSON.
        activity.loader.dismissLoading();
        try {
            // optInt gives 0 for a missing or non-numeric "status", so that case counts as not
            // verified. No branch ever sets panVerified back to false.
            if (response.isSuccessful() && response.body() != null
                    && new JSONObject(response.body()).optInt("status") == 1) {
                activity.panVerified = true;
                activity.panLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismissLoading();
        t.printStackTrace();
    }
}

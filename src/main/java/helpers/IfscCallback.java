/*
 * Fills the withdrawal screen's bank name field from a successful IFSC look-up reply. The body is
 * parsed as JSON and its "data" array is walked. Parse errors and network failures are only
 * printed, so the field keeps what it held.
 */
package helpers;

import com.pritador.project.ls.WithdrawMoney;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the other withdrawal page's bank name from an IFSC look-up's "data" array ("bankname"). */
public class IfscCallback implements Callback<String> {
    /**
     * Screen whose bankNameInput gets the bank name; held for the life of the request.
     */
    public final WithdrawMoney activity;

    public IfscCallback(WithdrawMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                JSONArray data = new JSONObject(response.body()).getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    // Entries with no or an empty "bankname" are skipped. Each non-empty one
                    // overwrites the field, so with several entries the last non-empty one stays
                    // shown.
                    if (!data.getJSONObject(i).optString("bankname").isEmpty()) {
                        activity.bankNameInput.setText(data.getJSONObject(i).optString("bankname"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

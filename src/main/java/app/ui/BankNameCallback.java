package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the withdrawal page's bank name from an IFSC lookup's "data" array ("bankname"). */
public class BankNameCallback implements Callback<String> {
    public final WithdrawalFragment fragment;

    public BankNameCallback(WithdrawalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONArray data = new JSONObject(response.body()).getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    if (!data.getJSONObject(i).optString("bankname").isEmpty()) {
                        fragment.bankNameInput.setText(data.getJSONObject(i).optString("bankname"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

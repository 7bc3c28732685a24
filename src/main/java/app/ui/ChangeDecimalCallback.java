package app.ui;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the withdrawal token the server hands out ("data" of a Code 200 reply; the user's id when
 * there is none): the withdrawal request sends it back.
 */
public class ChangeDecimalCallback implements Callback<String> {
    public final WithdrawalFragment fragment;
    public final String token;

    public ChangeDecimalCallback(WithdrawalFragment fragment, String token) {
        this.fragment = fragment;
        this.token = token;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.sessionToken = token;
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject json = new JSONObject(response.body());
                if (json.optString("Code").equals("200")) {
                    fragment.sessionToken = json.optString("data", token);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.sessionToken = token;
    }
}

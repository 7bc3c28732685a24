package app.ui;

import static listeners.ShowHideCallback.show;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Deposit page's show/hide reply: closes the loading dialog and hides each way to deposit
 * (manual, automatic, instant) that the server's "data" marks "Hide".
 */
public class PaymentTypeResponseCallback implements Callback<String> {
    public final DepositFragment fragment;

    public PaymentTypeResponseCallback(DepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.progressDialog.dismissLoading();
        try {
            JSONObject data = new JSONObject(response.body()).getJSONObject("data");
            show(fragment.manualRadio, data.optString("manual"));
            show(fragment.automaticRadio, data.optString("automatic"));
            show(fragment.instantRadio, data.optString("instant"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.progressDialog.dismissLoading();
    }
}

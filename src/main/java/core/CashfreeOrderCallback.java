package core;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.PaymentDepositOptions;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/**
 * The online order's reply (createOrder): the order's status and token are logged under the order id and
 * the server's message is shown. The payment itself is reported back through the page's onActivityResult.
 */
public class CashfreeOrderCallback implements Callback<String> {
    public final PaymentDepositOptions activity;
    public final String orderId;

    public CashfreeOrderCallback(PaymentDepositOptions activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            JSONObject reply = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
            Log.d(activity.logTag, orderId + ": " + reply.optString("status") + " " + reply.optString("cftoken"));
            Toast.makeText(activity, reply.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        AppUtils.showNetworkError(activity);
    }
}

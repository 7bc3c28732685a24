/*
 * Reads a deposit status reply. Its "code" sets fragment.depositEnabled: 200 gives true and 203
 * gives false. Any other code shows the "message" text and keeps the old value. After that the
 * gateway list is requested with GatewayListCallback, but only if a non-null body parsed. A null
 * body or bad JSON ends the chain without that request.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class StatusCodeCallback implements Callback<String> {
    public final AutomaticDepositFragment fragment;

    public StatusCodeCallback(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismissLoading();
        // The toast shows "onFailure : " plus the exception message, which can read "null" when
        // the throwable has none.
        Toast.makeText(fragment.getContext(), "onFailure : " + t.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.loadingDialog.dismissLoading();
        if (response.body() == null) return;

        try {
            JSONObject object = new JSONObject(response.body());

            Log.d(fragment.logTag, "onResponse: " + object);

            // This reply uses the lowercase "code" key. A missing or non-numeric code throws, is
            // logged, and skips the gateway request.
            if (object.getInt("code") == 200) {
                fragment.depositEnabled = true;
            } else if(object.getInt("code") == 203) {
                fragment.depositEnabled = false;
            } else {
                Toast.makeText(fragment.getContext(), object.optString("message"), Toast.LENGTH_SHORT).show();
            }

            // Queued for every code, so GatewayListCallback runs after depositEnabled has already
            // been set for a 200 or 203.
            fragment.apiService.getPaymentGateways().enqueue(new GatewayListCallback(fragment));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Reads the payment details object from the response into the instant deposit fragment's fields
 * and shows its "name" in the UPI ID label; a failure closes the dialog and shows the network
 * error.
 */
package app.ui;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import com.pritador.project.sg.InstantDepositFragment;

import org.json.JSONObject;

import utils.AppUtils;

public class UpiIdCallback implements Callback<String> {

    public final InstantDepositFragment fragment;

    public UpiIdCallback(InstantDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.loadingDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            String body = response.body();
            try {
                JSONObject json = new JSONObject(body);
                JSONObject jData = json.getJSONObject("data");
                // "id" goes to paymentMode, "name" to amountText and "type" to gameUrlType; a
                // missing key throws here, and the fields set before it keep their new values.
                fragment.paymentMode = jData.getInt("id");
                fragment.amountText = jData.getString("name");
                fragment.gameUrlType = jData.getString("type");
                // A name of "X" shows "UPI ID (X)".
                fragment.upiIdText.setText("UPI ID (" + fragment.amountText + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismissLoading();
        AppUtils.showNetworkError(fragment.getActivity());
    }
}

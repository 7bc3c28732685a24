/*
 * Hides payment-method sections on the gateway screen according to a settings response. For each
 * entry of the data array whose gatewayname matches the gateway chosen on the activity, every
 * method flag that is not exactly "1" hides the matching layout. Sections are only hidden here,
 * never shown again. Which flags are read depends on the branch: one branch also reads wallets,
 * one also reads cards, and the others read only netbanking and upi. Non-2xx responses and parse
 * errors leave the layouts as they were.
 */
package app.payment.callback;

import common.CommonUtils;

import retrofit2.Callback;

import retrofit2.Response;

import retrofit2.Call;

import android.util.Log;
import android.view.View;

import com.pritador.project.ls.paymero.PaymeroGatewayActivity;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymeroGatewayCallback implements Callback<String> {
    public final PaymeroGatewayActivity activity;

    public PaymeroGatewayCallback(PaymeroGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();

        // Only 2xx responses are parsed. Anything else has no effect beyond the dismissed dialog.
        if (response.isSuccessful()) {
            Log.d("PaymeroGateway", "onResponse Gateway status: " + response.body());
            try {
                JSONObject mainObject = new JSONObject(response.body());
                JSONArray dataArray = mainObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    // activity.gateway is compared first, so it must be set before this runs; a
                    // null value throws NullPointerException here.
                    if (activity.gateway.equals("Paymero") && jsonObject.getString("gatewayname").equals("Paymero")) {

                        // Any value other than the string "1", such as "0" or "true", counts as
                        // disabled. A missing key throws and ends the loop in the catch, with
                        // earlier entries already applied.
                        if (!jsonObject.getString("netbanking").equals("1")) {
                            activity.netBankingLayout.setVisibility(View.GONE);
                        }
                        if (!jsonObject.getString("upi").equals("1")) {
                            activity.upiLayout.setVisibility(View.GONE);
                        }
                        if (!jsonObject.getString("wallets").equals("1")) {
                            activity.walletLayout.setVisibility(View.GONE);
                        }

                    }
                    else if (activity.gateway.equals("JT") && jsonObject.getString("gatewayname").equals("Payg")) {

                        if (!jsonObject.getString("netbanking").equals("1")) {
                            activity.netBankingLayout.setVisibility(View.GONE);
                        }
                        if (!jsonObject.getString("upi").equals("1")) {
                            activity.upiLayout.setVisibility(View.GONE);
                        }

                    } else if (activity.gateway.equals("Zenpay") && jsonObject.getString("gatewayname").equals("Zenpay")) {

                        if (!jsonObject.getString("netbanking").equals("1")) {
                            activity.netBankingLayout.setVisibility(View.GONE);
                        }
                        if (!jsonObject.getString("upi").equals("1")) {
                            activity.upiLayout.setVisibility(View.GONE);
                        }

                    }  else if (activity.gateway.equals("Sabpaisa") && jsonObject.getString("gatewayname").equals("Sabpaisa")) {

                        if (!jsonObject.getString("netbanking").equals("1")) {
                            activity.netBankingLayout.setVisibility(View.GONE);
                        }
                        if (!jsonObject.getString("upi").equals("1")) {
                            activity.upiLayout.setVisibility(View.GONE);
                        }

                    } else if (activity.gateway.equals("Cashfree") && jsonObject.getString("gatewayname").equals("Cashfree")) {

                        if (!jsonObject.getString("netbanking").equals("1")) {
                            activity.netBankingLayout.setVisibility(View.GONE);
                        }
                        if (!jsonObject.getString("upi").equals("1")) {
                            activity.upiLayout.setVisibility(View.GONE);
                        }
                        // Only this branch reads the cards flag; for the other gateways
                        // cardsLayout keeps its visibility.
                        if (!jsonObject.getString("cards").equals("1")) {
                            activity.cardsLayout.setVisibility(View.GONE);
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        // Failures are only logged, and every section stays as laid out.
        CommonUtils.logFailure(t, new StringBuilder("onFailure "), "PaymeroGateway");
    }
}

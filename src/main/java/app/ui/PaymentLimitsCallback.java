/*
 * Applies the payment-method limits response to the manual deposit fragment: each entry of the
 * "data" array with an id from 1 to 6 controls one method icon and two int fields. An entry with
 * status 1 copies its "minamt" and "maxamt" into that pair of fields and shows the icon; any other
 * status hides the icon and leaves the fields as they were.
 */
package app.ui;

import retrofit2.Response;

import retrofit2.Call;

import retrofit2.Callback;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.AppUtils;

public class PaymentLimitsCallback implements Callback<String> {

    public final ManualDepositFragment fragment;

    public PaymentLimitsCallback(ManualDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed on every response, before the body is read.
        fragment.progressDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            String body = response.body();
            try {
                JSONObject json = new JSONObject(body);
                JSONArray jArray = json.getJSONArray("data");
                // Entries are applied in order, so a repeated id takes the values of the last one;
                // ids outside 1 to 6 are skipped.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObject = jArray.getJSONObject(i);
                    // A missing key that is read here makes getInt throw; the catch below then
                    // ends the loop, and whatever earlier entries already set is kept.
                    if (jObject.getInt("id") == 1) {
                        if (jObject.getInt("status") == 1) {
                            // Id 1 stores minamt in selectedAmount and maxamt in selectedMethod,
                            // so {"id":1,"status":1,"minamt":100,"maxamt":5000} gives 100 and
                            // 5000.
                            fragment.selectedAmount = jObject.getInt("minamt");
                            fragment.selectedMethod = jObject.getInt("maxamt");
                            fragment.phonePeIcon.setVisibility(View.VISIBLE);

                        } else {
                            fragment.phonePeIcon.setVisibility(View.GONE);
                        }
                    } else if (jObject.getInt("id") == 2) {
                        if (jObject.getInt("status") == 1) {
                            fragment.amountStep = jObject.getInt("minamt");
                            fragment.limitPerDay = jObject.getInt("maxamt");
                            fragment.gPayIcon.setVisibility(View.VISIBLE);

                        } else {
                            fragment.gPayIcon.setVisibility(View.GONE);
                        }
                    } else if (jObject.getInt("id") == 3) {
                        if (jObject.getInt("status") == 1) {
                            fragment.limitPerTxn = jObject.getInt("minamt");
                            fragment.bankPosition = jObject.getInt("maxamt");
                            fragment.paytmIcon.setVisibility(View.VISIBLE);

                        } else {
                            fragment.paytmIcon.setVisibility(View.GONE);
                        }
                    } else if (jObject.getInt("id") == 4) {
                        if (jObject.getInt("status") == 1) {
                            fragment.phonePePosition = jObject.getInt("minamt");
                            fragment.gPayPosition = jObject.getInt("maxamt");
                            fragment.upiIcon.setVisibility(View.VISIBLE);

                        } else {
                            fragment.upiIcon.setVisibility(View.GONE);
                        }
                    } else if (jObject.getInt("id") == 5) {
                        if (jObject.getInt("status") == 1) {
                            fragment.paytmPosition = jObject.getInt("minamt");
                            fragment.upiPosition = jObject.getInt("maxamt");
                            fragment.rpPayIcon.setVisibility(View.VISIBLE);

                        } else {
                            fragment.rpPayIcon.setVisibility(View.GONE);
                        }
                    } else if (jObject.getInt("id") == 6) {
                        if (jObject.getInt("status") == 1) {
                            fragment.minAmount = jObject.getInt("minamt");
                            fragment.maxAmount = jObject.getInt("maxamt");
                            fragment.bankIcon.setVisibility(View.VISIBLE);

                        } else {
                            fragment.bankIcon.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                // A body that is not a JSON object with a "data" array lands here without changing
                // anything.
                e.printStackTrace();
            }
        }
    }

    /**
     * A transport failure leaves the icons and fields unchanged.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.progressDialog.dismissLoading();
        AppUtils.showNetworkError(fragment.getActivity());
    }

}

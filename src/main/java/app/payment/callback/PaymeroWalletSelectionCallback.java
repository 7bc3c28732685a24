/*
 * Builds the wallet choices from a list response. On status "success" the activity's wallet group
 * is cleared and refilled with one bold radio button per entry, showing the name and tagged with
 * the code. Any other status toasts the server message, a null body toasts the HTTP status
 * message, and a failed call toasts the exception message. Each path dismisses the loading dialog
 * first.
 */
package app.payment.callback;

import retrofit2.Callback;

import retrofit2.Response;

import retrofit2.Call;

import android.graphics.Typeface;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroWalletSelectionActivity;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymeroWalletSelectionCallback implements Callback<String> {
    public final PaymeroWalletSelectionActivity activity;

    public PaymeroWalletSelectionCallback(PaymeroWalletSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();

        try {
            if (response.body() == null) {
                Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject mainObject = new JSONObject(response.body());
            Log.d("PaymeroWalletSel", "onResponse: " + mainObject);
            String status = mainObject.optString("status");
            if (status.equals("success")) {
                activity.walletGroup.removeAllViews();

                JSONObject data = mainObject.getJSONObject("data");
                // Wallets are read from the array keyed "banks" inside data, the same key the bank
                // list uses.
                JSONArray wallets = data.getJSONArray("banks");

                for (int i = 0; i < wallets.length(); i++) {
                    JSONObject jsonObject = wallets.getJSONObject(i);
                    RadioButton radioButton = new RadioButton(activity);
                    // Ids follow array positions from 0, so the checked id gives back the index in
                    // this response.
                    radioButton.setId(i);
                    radioButton.setText(jsonObject.getString("name"));
                    radioButton.setTag(jsonObject.getString("code"));
                    radioButton.setTextSize(16);
                    radioButton.setTypeface(null, Typeface.BOLD);

                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 16);

                    activity.walletGroup.addView(radioButton, params);
                }
            }
            else {
                String message1 = mainObject.optString("message");
                Toast.makeText(activity, message1, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            // A missing name or code throws and stops the loop; buttons added before that entry
            // stay in the group.
            e.printStackTrace();
        }


    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}

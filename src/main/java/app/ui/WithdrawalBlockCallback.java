/*
 * Handles a successful reply in two steps. When "blockmsg" is non-empty it first shows a
 * non-cancelable "Withdrawal Block" dialog. It then sets the host's walletBalanceText to "0" and,
 * for a non-empty userId, asks for the wallet balance with WithdrawalBalanceCallback. show() does
 * not block, so the reset and the request run at once behind the dialog.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pritador.game.eight.R;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

public class WithdrawalBlockCallback implements Callback<String> {
    public final WithdrawalFragment host;
    public final String userId;

    public WithdrawalBlockCallback(WithdrawalFragment host, String userId) {
        this.host = host;
        this.userId = userId;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject obj = new JSONObject(response.body());
                // getString throws when "blockmsg" is missing, and the outer catch then also skips
                // the balance reset and request. An empty message skips only the dialog.
                if (!obj.getString("blockmsg").isEmpty()) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(host.getActivity());
                    builder.setCancelable(false);
                    Drawable icon = host.getResources().getDrawable(R.drawable.ic_warning_20);
                    builder.setIcon(icon);
                    builder.setTitle("Withdrawal Block");
                    String msg = obj.getString("blockmsg");
                    builder.setMessage(msg);
                    // Use singleton listener
                    builder.setPositiveButton("Ok", ConfirmDialogClickListener.INSTANCE);
                                        builder.create().show();
                }

                // The text is reset before the request is enqueued, and it is reset even when
                // userId is empty and no request follows.
                host.walletBalanceText.setText("0");
                if (AppUtils.isNotEmpty(userId)) {
                    try {
                        // This inner catch keeps an enqueue error from reaching the outer catch.
                        // By then the dialog and the reset have already happened.
                        host.apiService.getWalletBalance(userId)
                                .enqueue(new WithdrawalBalanceCallback(host));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network failure is only printed, so neither the dialog nor the balance reset happens.
        t.printStackTrace();
    }
}

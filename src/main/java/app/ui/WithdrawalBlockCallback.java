package app.ui;

import android.graphics.drawable.Drawable;

import com.pritador.game.eight.R;

import org.json.JSONObject;

import utils.AppUtils;

/**
 * Shows the server's block message, if there is one, then reloads the wallet balance.
 */
public class WithdrawalBlockCallback implements ga.d_2<String> {
    public final BankListFragment host;
    public final String userId;

    public WithdrawalBlockCallback(BankListFragment host, String userId) {
        this.host = host;
        this.userId = userId;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            try {
                JSONObject obj = new JSONObject(response.b);
                // A missing "blockmsg" key throws and skips both the dialog and the balance
                // refresh. An empty one skips only the dialog.
                if (!obj.getString("blockmsg").isEmpty()) {
                    m5.b builder = new m5.b(host.i());
                    builder.a_4.n = false;
                    Drawable icon = host.u().getDrawable(R.drawable.ic_warning_20);
                    builder.a_4.d = icon;
                    builder.a_4.e = "Withdrawal Block";
                    String msg = obj.getString("blockmsg");
                    builder.a_4.g = msg;
                    // Use singleton listener
                    builder.a_4.h = "Ok";
                    builder.a_4.i = ConfirmDialogClickListener.INSTANCE;
                    builder.a().show();
                }

                // The balance reads "0" until WalletBalanceCallback fills it. With an empty userId
                // it stays "0".
                host.walletBalanceText.setText("0");
                if (AppUtils.isNotEmpty(userId)) {
                    try {
                        host.apiService.getWalletBalance(userId)
                                .D(new WalletBalanceCallback(host));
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
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}

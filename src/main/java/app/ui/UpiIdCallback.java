package app.ui;

import com.pritador.project.sg.InstantDepositFragment;

import org.json.JSONObject;

import r8.AppUtils;

/**
 * Reads the UPI entry from "data" and shows its name in the label.
 */
public class UpiIdCallback implements ga.d_2<String> {

    public final InstantDepositFragment fragment;

    public UpiIdCallback(InstantDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        fragment.loadingDialog.dismiss();
        if (response.b() && response.b != null) {
            String body = response.b;
            try {
                JSONObject json = new JSONObject(body);
                JSONObject jData = json.getJSONObject("data");
                // Fields are set one at a time. A missing "type" leaves id and name already
                // updated, while the label keeps its old text.
                fragment.paymentMode = jData.getInt("id");
                fragment.amountText = jData.getString("name");
                fragment.gameUrlType = jData.getString("type");
                fragment.upiIdText.setText("UPI ID (" + fragment.amountText + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // A network failure shows a generic error and keeps the earlier values.
        fragment.loadingDialog.dismiss();
        AppUtils.showError(fragment.i());
    }
}

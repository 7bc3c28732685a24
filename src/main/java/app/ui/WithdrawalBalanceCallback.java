package app.ui;

import com.pritador.project.sg.ActivityWithdrawal;

import org.json.JSONObject;

public class WithdrawalBalanceCallback implements ga.d_2<String> {

    public final ActivityWithdrawal activity;

    public WithdrawalBalanceCallback(ActivityWithdrawal activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        activity.loader.hide();

        // Both must hold. Otherwise only the loader is hidden and the balance text keeps its old
        // value.
        if (response.b() && response.b != null) {
            String responseBody = response.b;
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                if (jsonObject.optString("Code").equals("200")) {
                    // "data" is shown exactly as received, with no number formatting.
                    String balance = jsonObject.optString("data");
                    activity.balanceText.setText(balance);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A transport failure hides the loader and shows the shared error UI.
     */
    @Override
    public void a(ga.b<String> call, Throwable t) {
        activity.loader.hide();
        ErrorUtils.AppUtils.showError(activity);
    }
}

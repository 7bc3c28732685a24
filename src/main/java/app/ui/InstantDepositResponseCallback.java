package app.ui;

import com.pritador.project.sg.ActivityInstantDeposit;

import org.json.JSONObject;

import util.AppUtils;

/**
 * Shows the reply's "data" text only when its "Code" reads as "200". optString yields "" for a
 * missing key, so that case never matches.
 */
public class InstantDepositResponseCallback implements ga.d_2<String> {
    public final ActivityInstantDeposit activity;
    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        activity.progressHelper.hide();

        if(response.b()) {
            if (response.b != null) {
                String jsonresponse = response.b;
                try {
                    JSONObject jsono = new JSONObject(jsonresponse);
                    if (jsono.optString("Code").equals("200")) {
                        String data = jsono.optString("data");
                        activity.infoText.setText(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Progress is hidden on failure just as on a reply.
        activity.progressHelper.hide();
        AppUtils.showNetworkError(activity);
    }

    public InstantDepositResponseCallback(ActivityInstantDeposit instantDeposit) {
        activity = instantDeposit;
    }
}

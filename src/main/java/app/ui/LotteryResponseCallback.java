package app.ui;

import org.json.JSONObject;

import helpers.AppUtils;

public class LotteryResponseCallback implements ga.d_2<String> {
    public final SportsBookActivity2 activity;
    public LotteryResponseCallback(SportsBookActivity2 activity) {
        this.activity = activity;
    }
    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        try {
            // The loader is dismissed first, so every response closes it.
            activity.loader.dismiss();
            if (response.b() && response.b != null) {
                JSONObject jsonObject = new JSONObject(response.b);
                // getString throws if "url" is missing. The catch then leaves the WebView
                // untouched.
                String url = jsonObject.getString("url");
                SportsBookActivity2.setupWebView(activity, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Failures are logged under the "LotteryActivity" tag.
        AppUtils.logFailure(t, AppUtils.stringBuilder("onFailure "), "LotteryActivity");
    }
}

/*
 * Retrofit callback for SportsBookActivity2 that dismisses its loader. For a 2xx reply with a
 * body, it reads the "url" field of the JSON body and passes it to setupWebView. Other replies do
 * nothing more.
 */
package app.ui;

import org.json.JSONObject;

import common.CommonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryResponseCallback implements Callback<String> {
    public final SportsBookActivity2 activity;
    public LotteryResponseCallback(SportsBookActivity2 activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        // Malformed JSON or a missing "url" key throws inside this try and is only printed, so the
        // web view is not set up.
        try {
            activity.loadingHelper.dismissLoading();
            if (response.isSuccessful() && response.body() != null) {
                JSONObject jsonObject = new JSONObject(response.body());
                String url = jsonObject.getString("url");
                SportsBookActivity2.setupWebView(activity, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingHelper.dismissLoading();
        // Logging goes to CommonUtils.logFailure, with a builder that starts with "onFailure " and
        // a fixed tag.
        CommonUtils.logFailure(t, CommonUtils.builder("onFailure "), "LotteryActivity");
    }
}

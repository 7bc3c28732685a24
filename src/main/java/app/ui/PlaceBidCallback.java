package app.ui;

import com.pritador.project.sg.ActivityDPMotor;

/**
 * The DP motor screen's bid reply: a body goes to ActivityDPMotor.handleBidResponse; otherwise the
 * pending bid is released and the server's "message" is shown.
 */
public class PlaceBidCallback extends BodyCallback {
    public final ActivityDPMotor activity;

    public PlaceBidCallback(ActivityDPMotor activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        ActivityDPMotor.handleBidResponse(activity, body);
    }

    @Override
    protected void onError() {
        activity.betStatus = "no";
        activity.loadingHelper.dismissLoading();
    }
}

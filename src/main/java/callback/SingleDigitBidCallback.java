package callback;

import app.ui.BodyCallback;

import com.pritador.project.ls.ActivitySingleDigit;

/** The single digit screen's bid's reply: a body goes to ActivitySingleDigit.handleBidListResponse; otherwise the error body's "message" is shown. */
public class SingleDigitBidCallback extends BodyCallback {
    public final ActivitySingleDigit activity;

    public SingleDigitBidCallback(ActivitySingleDigit activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        ActivitySingleDigit.handleBidListResponse(activity, body);
    }

    @Override
    protected void onError() {
        activity.betState = "no";
        activity.loadingDialog.dismissLoading();
    }
}

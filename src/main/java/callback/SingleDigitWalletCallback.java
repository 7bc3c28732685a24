package callback;

import app.ui.BodyCallback;

import com.pritador.project.ls.ActivitySingleDigit;

/** The single digit screen's wallet balance: a body goes to ActivitySingleDigit.handleWalletResponse; otherwise the error body's "message" is shown. */
public class SingleDigitWalletCallback extends BodyCallback {
    public final ActivitySingleDigit activity;

    public SingleDigitWalletCallback(ActivitySingleDigit activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        activity.loadingDialog.dismissLoading();
        ActivitySingleDigit.handleWalletResponse(activity, body);
    }

    @Override
    protected void onError() {
        activity.loadingDialog.dismissLoading();
    }
}

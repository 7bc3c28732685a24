package app.ui;

import com.pritador.project.sg.ActivityRegularTwoDigitPanel;

import retrofit2.Call;

/**
 * The wallet reply of the two-digit panel screen. A body goes to ActivityRegularTwoDigitPanel.handleWalletResponse; otherwise the "message" of the error body is shown.
 */
public class RegularTwoDigitPanelResponseCallback extends BodyCallback {
    public final ActivityRegularTwoDigitPanel activity;

    public RegularTwoDigitPanelResponseCallback(ActivityRegularTwoDigitPanel activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        activity.loadingDialog.dismissLoading();
        ActivityRegularTwoDigitPanel.handleWalletResponse(activity, body);
    }

    @Override
    protected void onError() {
        activity.loadingDialog.dismissLoading();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        super.onFailure(call, t);
    }
}

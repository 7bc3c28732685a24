package app.ui;

import com.pritador.project.sg.ActivityRegularTwoDigitPanel;

/**
 * The bazar's dates reply of the two-digit panel screen. A body goes to ActivityRegularTwoDigitPanel.handleDatesResponse; otherwise the "message" of the error body is shown.
 */
public class TwoDigitPanelCallback extends BodyCallback {
    public final ActivityRegularTwoDigitPanel activity;

    public TwoDigitPanelCallback(ActivityRegularTwoDigitPanel activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        ActivityRegularTwoDigitPanel.handleDatesResponse(activity, body);
    }
}

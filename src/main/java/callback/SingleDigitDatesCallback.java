package callback;

import app.ui.BodyCallback;

import com.pritador.project.ls.ActivitySingleDigit;

/** The single digit screen's playing dates: a body goes to ActivitySingleDigit.handleDatesResponse; otherwise the error body's "message" is shown. */
public class SingleDigitDatesCallback extends BodyCallback {
    public final ActivitySingleDigit activity;

    public SingleDigitDatesCallback(ActivitySingleDigit activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        ActivitySingleDigit.handleDatesResponse(activity, body);
    }
}

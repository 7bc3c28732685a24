package app.ui;

import com.pritador.project.sg.ActivityHalfSangam;

/**
 * The half sangam screen's wallet reply: the loader closes; a body goes to
 * ActivityHalfSangam.handleWalletResponse, otherwise the server's "message" is shown.
 */
public class HalfSangamResponseCallback extends BodyCallback {
    public final ActivityHalfSangam activity;

    public HalfSangamResponseCallback(ActivityHalfSangam activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        activity.loader.dismissLoading();
        ActivityHalfSangam.handleWalletResponse(activity, body);
    }

    @Override
    protected void onError() {
        activity.loader.dismissLoading();
    }
}

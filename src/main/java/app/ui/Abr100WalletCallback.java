package app.ui;

import com.pritador.project.ls.ActivityABR100;

/**
 * Handles the wallet result for ActivityABR100. The loader is hidden on every reply. A successful body
 * goes to handleWalletResponse; otherwise the error body's "message" shows.
 */
public class Abr100WalletCallback extends BodyCallback {
    public final ActivityABR100 activity;

    public Abr100WalletCallback(ActivityABR100 activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        activity.loader.dismissLoading();
        try {
            // Handler exceptions are printed, not rethrown.
            ActivityABR100.handleWalletResponse(activity, body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onError() {
        activity.loader.dismissLoading();
    }
}

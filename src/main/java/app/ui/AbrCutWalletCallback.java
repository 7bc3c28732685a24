package app.ui;

import com.pritador.project.sg.ABRCutGamesEX;

/**
 * Handles the wallet reply for ABRCutGamesEX. The loader is hidden on every reply. A successful body
 * goes to onWalletResponse; otherwise the error body's "message" shows.
 */
public class AbrCutWalletCallback extends BodyCallback {

    public final ABRCutGamesEX activity;

    public AbrCutWalletCallback(ABRCutGamesEX activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        activity.loader.dismissLoading();
        try {
            // Exceptions while processing the wallet JSON are caught and printed only.
            ABRCutGamesEX.onWalletResponse(activity, body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onError() {
        activity.loader.dismissLoading();
    }
}

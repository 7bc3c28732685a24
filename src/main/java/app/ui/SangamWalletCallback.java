package app.ui;

import com.pritador.project.ls.SangamGame;

/**
 * The sangam screen's wallet reply: the progress dialog closes; a body goes to SangamGame.onWalletResponse, otherwise the server's "message" is shown.
 */
public class SangamWalletCallback extends BodyCallback {
    public final SangamGame game;

    public SangamWalletCallback(SangamGame game) {
        super(game);
        this.game = game;
    }

    @Override
    protected void onBody(String body) {
        game.progressDialog.dismissLoading();
        SangamGame.onWalletResponse(game, body);
    }

    @Override
    protected void onError() {
        game.progressDialog.dismissLoading();
    }
}

package app.ui;

import com.pritador.project.ls.SangamGame;

/**
 * The sangam screen's bid reply: a body goes to SangamGame.onBetResponse; otherwise the bid is released and the server's "message" is shown.
 */
public class SangamBetCallback extends BodyCallback {
    public final SangamGame game;

    public SangamBetCallback(SangamGame game) {
        super(game);
        this.game = game;
    }

    @Override
    protected void onBody(String body) {
        SangamGame.onBetResponse(game, body);
    }

    @Override
    protected void onError() {
        game.placingState = "no";
        game.progressDialog.dismissLoading();
        game.games.clear();
    }
}

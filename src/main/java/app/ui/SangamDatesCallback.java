package app.ui;

import com.pritador.project.ls.SangamGame;

/**
 * The sangam screen's dates reply: a body goes to SangamGame.onDatesResponse, otherwise the server's "message" is shown.
 */
public class SangamDatesCallback extends BodyCallback {
    public final SangamGame game;

    public SangamDatesCallback(SangamGame game) {
        super(game);
        this.game = game;
    }

    @Override
    protected void onBody(String body) {
        SangamGame.onDatesResponse(game, body);
    }
}

package app.ui;

import com.pritador.project.sg.JodiGamesEX;

/** The Jodi screen's dates: a body goes to JodiGamesEX.populateDates; otherwise the error body's "message" is shown. */
public class JodiGamesResponseCallback extends BodyCallback {
    public final JodiGamesEX activity;

    public JodiGamesResponseCallback(JodiGamesEX activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        JodiGamesEX.populateDates(activity, body);
    }
}

package listeners;

import app.ui.BodyCallback;

import com.pritador.project.sg.SinglePattiGamesEX;

/** The single/double patti screen's dates: a body goes to SinglePattiGamesEX.parseDatesList; otherwise the error body's "message" is shown. */
public class SinglePattiCallback4 extends BodyCallback {
    public final SinglePattiGamesEX activity;

    public SinglePattiCallback4(SinglePattiGamesEX activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        SinglePattiGamesEX.parseDatesList(activity, body);
    }
}

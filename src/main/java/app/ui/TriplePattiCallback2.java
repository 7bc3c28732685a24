package app.ui;

import com.pritador.project.sg.TriplePattiGame;

/** The triple patti screen's wallet balance: a body goes to TriplePattiGame.onWalletResponse; otherwise the error body's "message" is shown. */
public class TriplePattiCallback2 extends BodyCallback {
    public final TriplePattiGame activity;

    public TriplePattiCallback2(TriplePattiGame activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        activity.loader.dismissLoading();
        TriplePattiGame.onWalletResponse(activity, body);
    }

    @Override
    protected void onError() {
        activity.loader.dismissLoading();
    }
}

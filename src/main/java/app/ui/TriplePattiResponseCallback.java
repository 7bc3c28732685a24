package app.ui;

import com.pritador.project.sg.TriplePattiGame;

/** The triple patti screen's bid's reply: a body goes to TriplePattiGame.onBidResponse; otherwise the error body's "message" is shown. */
public class TriplePattiResponseCallback extends BodyCallback {
    public final TriplePattiGame activity;

    public TriplePattiResponseCallback(TriplePattiGame activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        TriplePattiGame.onBidResponse(activity, body);
    }

    @Override
    protected void onError() {
        activity.betInProgress = "no";
        activity.loader.dismissLoading();
    }
}

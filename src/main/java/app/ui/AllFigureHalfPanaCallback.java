package app.ui;

import com.pritador.project.sg.ActivityRegularAllFigureHalfRedPana;

/** The all figure half red pana screen's dates reply: a body goes to handleDatesResponse, otherwise the "message" of the error body shows. */
public class AllFigureHalfPanaCallback extends BodyCallback {
    public final ActivityRegularAllFigureHalfRedPana activity;

    public AllFigureHalfPanaCallback(ActivityRegularAllFigureHalfRedPana pana) {
        super(pana);
        this.activity = pana;
    }

    @Override
    protected void onBody(String body) {
        activity.progressDialog.dismissLoading();
        try {
            ActivityRegularAllFigureHalfRedPana.handleDatesResponse(activity, body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onError() {
        activity.progressDialog.dismissLoading();
    }
}

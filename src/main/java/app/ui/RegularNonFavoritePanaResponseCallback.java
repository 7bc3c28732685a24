package app.ui;

import com.pritador.project.sg.ActivityRegularNonFavoritePana;

/**
 * The bazar's dates reply of the non-favorite pana screen. A body goes to ActivityRegularNonFavoritePana.loadDates; otherwise the "message" of the error body is shown.
 */
public class RegularNonFavoritePanaResponseCallback extends BodyCallback {
    public final ActivityRegularNonFavoritePana activity;

    public RegularNonFavoritePanaResponseCallback(ActivityRegularNonFavoritePana activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        ActivityRegularNonFavoritePana.loadDates(activity, body);
    }
}

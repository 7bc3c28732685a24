package app.ui;

import retrofit2.Call;

import com.pritador.project.sg.ActivityRegularNonFavoritePana;

/**
 * The wallet reply of the non-favorite pana screen. A body goes to ActivityRegularNonFavoritePana.handleWalletResponse; otherwise the "message" of the error body is shown.
 */
public class NonFavoritePanaCallback extends BodyCallback {
    public final ActivityRegularNonFavoritePana activity;

    public NonFavoritePanaCallback(ActivityRegularNonFavoritePana activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        activity.loader.dismissLoading();
        ActivityRegularNonFavoritePana.handleWalletResponse(activity, body);
    }

    @Override
    protected void onError() {
        activity.loader.dismissLoading();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismissLoading();
        super.onFailure(call, t);
    }
}

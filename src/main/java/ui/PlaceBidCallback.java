package ui;

import app.ui.BodyCallback;

import com.pritador.project.ls.ActivityGroupJodi;

import retrofit2.Call;

/** The Group Jodi screen's bid reply: a body goes to handleBidResponse; otherwise the error's message shows. */
public class PlaceBidCallback extends BodyCallback {
    public final ActivityGroupJodi activity;

    public PlaceBidCallback(ActivityGroupJodi activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBody(String body) {
        ActivityGroupJodi.handleBidResponse(activity, body);
    }

    @Override
    protected void onError() {
        activity.progressDialog.dismissLoading();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismissLoading();
        super.onFailure(call, t);
    }
}

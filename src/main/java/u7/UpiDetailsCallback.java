package u7;

import com.pritador.project.ls.SUpiGatewayActivity;

import common.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the UPI details request of the UPI gateway screen: clears the loader that the screen shows while it waits.
 */
public class UpiDetailsCallback implements Callback<String> {
    public final SUpiGatewayActivity activity;

    public UpiDetailsCallback(SUpiGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        CommonUtils.logFailure(t, new StringBuilder("onFailure "), "SUpiGateway");
    }
}

/*
 * Shows or hides the instant-deposit image according to data.status in the response, where 1 means
 * visible. The loading dialog is dismissed on both success and failure, and only a transport
 * failure shows a network error.
 */
package app.home;

import android.view.View;

import com.pritador.project.ls.ui.home.HomeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

import utils.AppUtils;

public class StatusVisibilityCallback implements Callback<String> {
	public final HomeFragment homeFragment;

	public StatusVisibilityCallback(HomeFragment homeFragment) { this.homeFragment = homeFragment; }

	@Override
	public void onFailure(Call<String> call, Throwable t) {
		homeFragment.loadingDialog.dismissLoading();
		AppUtils.showNetworkError(homeFragment.getActivity());
	}

	@Override
	public void onResponse(final Call<String> call, final Response<String> response) {
		homeFragment.loadingDialog.dismissLoading();
		if (response.isSuccessful()) {
			if (response.body() != null) {
				String responseBody = response.body();
				try {
					// Any status other than 1 hides the image. A parse error leaves the image's
					// visibility as it was.
					boolean statusEnabled = (new JSONObject(responseBody).getJSONObject("data").getInt("status")) == 1;
					if (statusEnabled) homeFragment.instantDepositImage.setVisibility(View.VISIBLE);
					else homeFragment.instantDepositImage.setVisibility(View.GONE);
				} catch (Exception exception) { exception.printStackTrace(); }
			}
		}
	}
}

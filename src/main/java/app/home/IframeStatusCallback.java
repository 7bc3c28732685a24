/*
 * Handles the reply to the iframe status request by reading data.status, recording in the fragment
 * and in preferences whether web games are used, and then starting the URL request. TvUrlCallback
 * continues the loading chain from there. The loader is dismissed on both success and failure, and
 * only a failed call shows a connection error.
 */
package app.home;

import com.pritador.project.sg.ui.home.HomeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

import utils.AppUtils;

public class IframeStatusCallback implements Callback<String> {
	public final HomeFragment homeFragment;

	public IframeStatusCallback(HomeFragment homeFragment) { this.homeFragment = homeFragment; }

	@Override
	public void onFailure(Call<String> call, Throwable t) {
		homeFragment.loader.dismiss();
		AppUtils.showConnectionError(homeFragment.i());
	}

	@Override
	public void onResponse(final Call<String> call, final Response<String> response) {
		homeFragment.loader.dismiss();

		if (response.isSuccessful() && response.body() != null) {
			String responseBody = response.body();

			try {
				// Only a status of exactly 1 enables web games, and any other number gives false.
				// A missing key throws, which leaves the flag and the preference unchanged and
				// stops the chain.
				homeFragment.useWebGames = (new JSONObject(responseBody).getJSONObject("data").getInt("status")) == 1;

				// The flag is saved under sp_iframe as 1 or 0, so the choice can be read outside
				// this fragment.
				AppUtils.getPreferences(homeFragment.i()).edit().putInt("sp_iframe",
						homeFragment.useWebGames ? 1 : 0
				).apply();

				// The loader was dismissed at the top of this method, so it is shown again for the
				// next request, whose callback dismisses it.
				homeFragment.loader.dialog.show();
				homeFragment.apiService.getAppUrls("playsatta").enqueue(new TvUrlCallback(homeFragment));
			} catch (Exception exception) { exception.printStackTrace(); }
		}
	}
}

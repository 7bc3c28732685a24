/*
 * Forms the step of the home-screen chain that follows IframeStatusCallback. It stores the URLs
 * found under tv_url and holiday_url, then starts two requests: icon status and the bazar list.
 * The choice of bazar endpoint depends on useWebGames, which the earlier callback sets before it
 * enqueues this one.
 */
package app.home;

import com.pritador.project.sg.ui.home.HomeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

import utils.AppUtils;

public class TvUrlCallback implements Callback<String> {
	public final HomeFragment homeFragment;

	public TvUrlCallback(HomeFragment homeFragment) { this.homeFragment = homeFragment; }

	@Override
	public void onFailure(Call<String> call, Throwable t) {
		homeFragment.loader.dismiss();
		AppUtils.showConnectionError(homeFragment.i());
	}

	@Override
	public void onResponse(final Call<String> call, final Response<String> response) {
		homeFragment.loader.dismiss();
		if (response.isSuccessful()) {
			if (response.body() != null) {
				String responseBody = response.body();
				try {
					JSONObject dataObject = (new JSONObject(responseBody)).getJSONObject("data");
					homeFragment.liveChatUrl = dataObject.getString("tv_url");
					// If holiday_url is missing, liveChatUrl has already been set when the
					// exception is raised.
					homeFragment.marqueeUrl = dataObject.getString("holiday_url");

					// Both follow-up requests are enqueued without waiting on each other, so their
					// callbacks can run in either order.
					homeFragment.loader.dialog.show();
					homeFragment.apiService.getIconStatus().enqueue(new IconStatusCallback(homeFragment));

					homeFragment.loader.dialog.show();
					// The list source depends on the stored iframe flag
					(homeFragment.useWebGames ? homeFragment.apiService.getWebBazarList("playsatta") : homeFragment.apiService.getBazarList("playsatta"))
							.enqueue(new BazarListCallback(homeFragment));
				} catch (Exception e) {
					// Unlike most parse failures in this chain, which only log, a missing key here
					// shows a connection error and skips both follow-up requests.
					e.printStackTrace();
					AppUtils.showConnectionError(homeFragment.i());
				}
			}
		}
	}

}

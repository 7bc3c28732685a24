/*
 * Closes the loader when the refresh call ends and, for a successful non-empty reply, hands over
 * to linkEmailAndOpenDeposit. The body's content is not read, and a failed call shows a connection
 * error.
 */
package app.home;

import com.pritador.project.sg.ui.home.HomeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

public class RefreshCallback implements Callback<String> {
	public final HomeFragment homeFragment;

	public RefreshCallback(HomeFragment homeFragment) { this.homeFragment = homeFragment; }

	@Override
	public void onFailure(Call<String> call, Throwable t) {
		homeFragment.loader.dismiss();
		AppUtils.showConnectionError(homeFragment.i());
	}

	@Override
	public void onResponse(final Call<String> call, final Response<String> response) {
		homeFragment.loader.dismiss();
		// An error status or a null body ends here without any message.
		if (response.isSuccessful()) {
			if (response.body() != null) {
				String responseBody = response.body();

				homeFragment.linkEmailAndOpenDeposit();
			}
		}
	}
}

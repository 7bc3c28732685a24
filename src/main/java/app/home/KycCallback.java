/*
 * Sets the fragment's bank-details flag from the kyc field of the response. The flag becomes true
 * only when that field reads "0".
 */
package app.home;

import com.pritador.project.sg.ui.home.HomeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class KycCallback implements Callback<String> {
	public final HomeFragment homeFragment;

	public KycCallback(HomeFragment homeFragment) { this.homeFragment = homeFragment; }

	@Override
	public void onFailure(Call<String> call, Throwable t) { t.printStackTrace(); }

	@Override
	public void onResponse(final Call<String> call, final Response<String> response) {
		// The loader is dismissed here, before the body is checked, so it also closes on error
		// statuses and empty bodies.
		homeFragment.loader.dismiss();

		if (response.isSuccessful()) {
			if (response.body() != null) {
				try {
					String responseBody = response.body();
					JSONObject responseObject = new JSONObject(responseBody);
					// Any kyc value other than "0" sets the flag to false. A missing key or a
					// malformed body throws and leaves the previous value in place.
					homeFragment.hasBankDetails = responseObject.getString("kyc").equals("0");
				} catch (JSONException e) { e.printStackTrace(); }
			}
		}
	}
}

/*
 * Applies menu switches from the server to the home screen. Each entry in data carries a menuid, a
 * status and a label, and these toggle the matching view. Menu ids 1 to 3 each have a text view
 * that also takes the label, and id 4 only toggles a view's visibility.
 */
package app.home;

import android.view.View;

import com.pritador.project.sg.ui.home.HomeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuStatusCallback implements Callback<String> {
	public final HomeFragment homeFragment;

	public MenuStatusCallback(HomeFragment homeFragment) { this.homeFragment = homeFragment; }

	@Override
	public void onFailure(Call<String> call, Throwable t) { t.printStackTrace(); }

	@Override
	public void onResponse(final Call<String> call, final Response<String> response) {
		// A single try wraps the whole loop, so a malformed entry stops all later entries, while
		// views already changed keep their new state.
		try {
			homeFragment.loader.dismiss();

			if (response.isSuccessful()) {
				if (response.body() != null) {
					JSONArray jsonArray = new JSONObject(response.body()).getJSONArray("data");
					// Each entry shows or hides one menu item, picked by its menuid
					for (int i = 0; i < jsonArray.length(); i++) {
						// Ids outside 1 to 4 are skipped. If an id appears twice, the later entry
						// wins: for example, {menuid 2, status 0} followed by {menuid 2, status 1,
						// menu "Help"} leaves feedbackText visible with the text Help.
						if (jsonArray.getJSONObject(i).getInt("menuid") == 1) {
							// Status 1 sets the label before the view is shown. Any other value
							// hides the view with GONE, which also frees its layout space.
							if (jsonArray.getJSONObject(i).getInt("status") == 1) {
								homeFragment.callText.setText(jsonArray.getJSONObject(i).getString("menu"));
								homeFragment.callText.setVisibility(View.VISIBLE);
							} else homeFragment.callText.setVisibility(View.GONE);
						} else if (jsonArray.getJSONObject(i).getInt("menuid") == 2) {
							if (jsonArray.getJSONObject(i).getInt("status") == 1) {
								homeFragment.feedbackText.setText(jsonArray.getJSONObject(i).getString("menu"));
								homeFragment.feedbackText.setVisibility(View.VISIBLE);
							} else homeFragment.feedbackText.setVisibility(View.GONE);
						} else if (jsonArray.getJSONObject(i).getInt("menuid") == 3) {
							if (jsonArray.getJSONObject(i).getInt("status") == 1) {
								homeFragment.liveChatText.setText(jsonArray.getJSONObject(i).getString("menu"));
								homeFragment.liveChatText.setVisibility(View.VISIBLE);
							} else homeFragment.liveChatText.setVisibility(View.GONE);
						} else if (jsonArray.getJSONObject(i).getInt("menuid") == 4) {
							if (jsonArray.getJSONObject(i).getInt("status") == 1) {
								// This entry's label is not used, only its status.
								homeFragment.fourthMenuView.setVisibility(View.VISIBLE);
							} else homeFragment.fourthMenuView.setVisibility(View.GONE);
						}
					}
				}
			}
		} catch (JSONException e) { e.printStackTrace(); }
	}
}

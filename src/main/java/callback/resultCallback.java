/*
 * Closes the loader, then, on a "200" code, walks the "data" array in order. It builds one line
 * per bazar of the form name, colon, result, and sets the joined lines on liveResultText.
 */
package callback;

import com.pritador.project.ls.ui.home.HomeFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The home tab's results reply: shows each bazar's latest result on the live-result line. */
public class resultCallback implements Callback<String> {
    public final HomeFragment fragment;

    public resultCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.loadingDialog.dismissLoading();
        try {
            JSONObject reply = new JSONObject(response.body());
            if (reply.optString("Code").equals("200")) {
                JSONArray data = reply.getJSONArray("data");
                StringBuilder results = new StringBuilder();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    // The newline goes before every entry but the first, so rows {"A","123"} and
                    // {"B","45"} give "A: 123\nB: 45" with no trailing break.
                    results.append(i == 0 ? "" : "\n").append(item.getString("bazar_name")).append(": ").append(item.getString("result"));
                }
                // An empty array sets the text to "" and clears the line. A row without
                // "bazar_name" or "result" throws before this line, and the old text stays.
                fragment.liveResultText.setText(results.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismissLoading();
        t.printStackTrace();
    }
}

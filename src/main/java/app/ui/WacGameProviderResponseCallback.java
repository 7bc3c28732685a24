/*
 * Reads the game provider list reply, whose "data" array holds one object per table. It stores the
 * formatted start and end times of the "Blue-Table" and "Golden-Table" entries on the activity,
 * then calls refreshTimes. The loader is hidden first on both the reply path and the failure path.
 */
package app.ui;

import com.pritador.project.sg.ActivityWacGameProviderList;

import org.json.JSONArray;
import org.json.JSONObject;

import util.AppUtils;

public class WacGameProviderResponseCallback implements ga.d_2<String> {
    public final ActivityWacGameProviderList activity;

    public WacGameProviderResponseCallback(ActivityWacGameProviderList activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        activity.loader.hide();
        // An unsuccessful or empty reply returns silently, whereas a failure shows an error.
        if (!response.b() || response.b == null) {
            return;
        }

        try {
            JSONObject jsonResponse = new JSONObject(response.b);
            JSONArray data = jsonResponse.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {
                JSONObject tabData = data.getJSONObject(i);
                String tabName = tabData.getString("tabname");

                // Names match regardless of case, so "blue-table" also counts; if several entries
                // match, the last one wins.
                if ("Blue-Table".equalsIgnoreCase(tabName)) {
                    activity.blueTableTime = AppUtils.formatTimeRange(
                            tabData.getString("starttime"),
                            tabData.getString("endtime")
                    );
                }

                if ("Golden-Table".equalsIgnoreCase(tabName)) {
                    activity.goldenTableTime = AppUtils.formatTimeRange(
                            tabData.getString("starttime"),
                            tabData.getString("endtime")
                    );
                }
            }

            // Called once, after the loop. Any exception, such as a missing "starttime", skips
            // this call, and times already assigned before the exception stay on the activity.
            activity.refreshTimes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        activity.loader.hide();
        // On failure the user sees AppUtils.showError, while an unsuccessful reply above shows
        // nothing.
        AppUtils.showError(activity);
    }
}

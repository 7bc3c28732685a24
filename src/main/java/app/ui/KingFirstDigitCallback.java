/*
 * Fills the time spinner of the king first-digit screen from a reply. When response.b() is true
 * and field b is non-null, b is parsed as JSON. A "Code" of "200" lists each entry's "time" under
 * a "Select Time" prompt and installs a new ArrayAdapter, and any other code shows "message". In
 * the other cases the "message" field of the JSON read from c.z() is shown. The loader is
 * dismissed on each branch, and a(...) does nothing.
 */
package app.ui;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.pritador.game.eight.R;
import com.pritador.project.sg.ActivityKingGameFirstDigit;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KingFirstDigitCallback implements ga.d_2<String> {
    public final ActivityKingGameFirstDigit activity;

    public KingFirstDigitCallback(ActivityKingGameFirstDigit activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b == null) {
                this.activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject error = null;

                try {
                    // The null check on c means a missing payload leaves error null, and then no
                    // toast is shown.
                    if (response.c != null) error = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (error != null) Toast.makeText(this.activity, error.getString("message"), 1).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.i("onEmptyResponse", "Returned empty response");
                return;
            }

            this.activity.loader.dismiss();
            Log.i("onSuccess", (String)response.b);

            try {
                // The prompt is added before the JSON is parsed, so it is added even when the code
                // is not "200", and dateChoices is never cleared here, so each reply appends to
                // the same list.
                this.activity.dateChoices.add("Select Time");
                JSONObject json = new JSONObject(response.b);
                // optString does not throw on a missing key, so a reply without "Code" takes the
                // else branch.
                if (json.optString("Code").equals("200")) {
                    JSONArray data = json.getJSONArray("data");

                    for(int i = 0; i < data.length(); ++i) {
                        JSONObject item = data.getJSONObject(i);
                        this.activity.dateChoices.add(item.getString("time"));
                        System.out.println(this.activity.datesResponses.size());
                    }

                    ActivityKingGameFirstDigit host = this.activity;
                    // A new adapter is built on each reply over the shared dateChoices list; for
                    // example, a first reply whose "data" array has two entries shows three items,
                    // the prompt and two times.
                    host.dateAdapter = new ArrayAdapter<>(host, R.layout.support_simple_spinner_dropdown_item, host.dateChoices);
                    host = this.activity;
                    host.timeSpinner.setAdapter(host.dateAdapter);
                } else {
                    Toast.makeText(this.activity, "" + json.optString("message"), 0).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                this.activity.loader.dismiss();
                // Any exception here, including a null c or a missing "message", is caught and
                // printed, so no toast appears.
                JSONObject error = new JSONObject(response.c.z());
                Toast.makeText(this.activity, error.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
    }
}

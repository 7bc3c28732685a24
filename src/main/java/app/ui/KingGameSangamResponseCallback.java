package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingGameSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the bid request result for ActivityKingGameSangam.
 */
public class KingGameSangamResponseCallback implements ga.d_2<String> {
            public final ActivityKingGameSangam activity;
        public KingGameSangamResponseCallback(ActivityKingGameSangam activity) {
            this.activity =activity;
             }
                @Override
                public void b(ga.b<String> call, ga.n_2<String> response) {
                    if (response.b()) {
                        if (response.b != null) {
                            Log.i("onSuccess", (String) response.b);
                            String jsonResponse2 = (String) response.b;
                            try {
                                ActivityKingGameSangam.onBidResponse(activity, jsonResponse2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Returning here skips the empty-response log below, which both other
                            // branches still reach.
                            return;

                        } else {
                            // With no body, betState is set to "no" and the loader closes before
                            // the error body is read, so both happen even if parsing fails.
                            activity.betState = "no";
                            activity.loader.dismiss();
                            System.out.println("dsegfff");
                            JSONObject json = null;
                            try {
                                json = new JSONObject(response.c.z());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        activity.loader.dismiss();
                        try {
                            activity.loader.dismiss();
                            // The error body is expected as JSON with a "message" field; any parse
                            // or lookup failure is printed and no toast appears.
                            JSONObject json = new JSONObject(response.c.z());
                            Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Reached after either failure branch, not only for empty bodies.
                    Log.i("onEmptyResponse", "Returned empty response");
                }
                @Override
                public void a(ga.b<String> call, Throwable throwable) {
                    throwable.printStackTrace();
                }
}

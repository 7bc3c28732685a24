/*
 * Retrofit callback for a bid request from ActivityKingGameSangam. A successful response with a
 * body goes to ActivityKingGameSangam.onBidResponse. Every other outcome resets the activity's
 * betState to "no" and dismisses its loader. Where an error body parses as JSON with a "message"
 * key, that text is shown in a long toast. The success path returns early, so only the other
 * response paths reach the final log line.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingGameSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KingGameSangamResponseCallback implements Callback<String> {
            public final ActivityKingGameSangam activity;
        public KingGameSangamResponseCallback(ActivityKingGameSangam activity) {
            this.activity =activity;
             }
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonResponse2 = response.body();
                            try {
                                ActivityKingGameSangam.onBidResponse(activity, jsonResponse2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Returning here skips the onEmptyResponse log below; betState and the
                            // loader are not touched by this class on this path.
                            return;

                        } else {
                            // A successful status with no body is treated as an error: the bet
                            // state is cleared to "no" and the loader closed before any message is
                            // tried.
                            activity.betState = "no";
                            activity.loader.dismissLoading();
                            System.out.println("dsegfff");
                            JSONObject json = null;
                            try {
                                // Retrofit leaves errorBody null for a successful status, so on
                                // this path json stays null and the guarded toast below is
                                // skipped.
                                if (response.errorBody() != null) json = new JSONObject(response.errorBody().string());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (json != null) Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // For an error status the error body is parsed and its "message" shown. A
                        // null body, unreadable stream, invalid JSON or missing key all end in the
                        // broad catch with only a printed trace.
                        activity.betState = "no";
                        activity.loader.dismissLoading();
                        try {
                            activity.loader.dismissLoading();
                            JSONObject json = new JSONObject(response.errorBody().string());
                            Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Reached after either error branch despite the tag, because only the
                    // success-with-body path returns before it.
                    Log.i("onEmptyResponse", "Returned empty response");
                }
                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    // A network failure resets betState and the loader the same way, but shows no
                    // toast.
                    activity.betState = "no";
                    activity.loader.dismissLoading();
                    throwable.printStackTrace();
                }
}

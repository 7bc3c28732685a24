/*
 * Turns a list reply into GameItem rows for ActivityKingBazarList and shows them in its
 * RecyclerView. A successful reply whose JSON "Code" is "200" has each "data" entry appended to
 * activity.bazarList, tagged with activity.todayDate and "kingbazar", and a new BazarBidAdapter is
 * set over that list. Other replies show the "message" field of the error body's JSON as a long
 * toast, and transport failures show a fixed toast. Every path dismisses activity.loadingDialog.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.bazar.BazarBidAdapter;
import model.GameItem;

import com.pritador.project.ls.ActivityKingBazarList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BazarListResponseCallback implements Callback<String> {
    public final ActivityKingBazarList activity;

    public BazarListResponseCallback(ActivityKingBazarList activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Dismissed before any branch, so the loader is hidden even if parsing below throws.
        activity.loadingDialog.dismissLoading();

        if (response.isSuccessful()) {
            String responseBody = response.body();
            if (responseBody != null) {
                Log.i("onSuccess", responseBody);

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String code = jsonObject.optString("Code");

                    // Any other code, including a missing "Code" field, which optString turns into
                    // an empty string, leaves the list and RecyclerView untouched with no message
                    // shown.
                    if (code.equals("200")) {
                        // getJSONArray throws when "data" is missing, which lands in the catch
                        // below and leaves the list unchanged.
                        JSONArray dataArray = jsonObject.getJSONArray("data");

                        // optString fills a missing field with an empty string, so an entry
                        // lacking "result" still becomes a GameItem; an entry that is not an
                        // object throws and stops the loop, keeping the rows already added.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject result = dataArray.getJSONObject(i);
                            String id = result.optString("id");
                            String bazar = result.optString("bazar");
                            String time = result.optString("time");
                            String status = result.optString("status");
                            String openResult = result.optString("result");

                            GameItem gameItem = new GameItem(id, bazar, time, openResult, status, activity.todayDate, "kingbazar");
                            // Rows are appended to the activity's existing list, so entries
                            // already in bazarList stay ahead of these.
                            activity.bazarList.add(gameItem);
                        }

                        // The adapter and layout manager are rebuilt on every successful reply
                        // rather than notifying an existing adapter.
                        BazarBidAdapter adapter = new BazarBidAdapter(activity.bazarList, activity);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        activity.recyclerView.setLayoutManager(layoutManager);
                        activity.recyclerView.setAdapter(adapter);
                        activity.loadingDialog.dismissLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the final onEmptyResponse log line.
                return;
            } else {
                activity.loadingDialog.dismissLoading();
                System.out.println("dsegfff");
                JSONObject jsonObject = null;

                try {
                    // A null error body, unreadable text or invalid JSON leaves jsonObject null,
                    // so no toast appears.
                    jsonObject = response.errorBody() == null ? null : new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (jsonObject != null) Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loadingDialog.dismissLoading();

            try {
                activity.loadingDialog.dismissLoading();
                // errorBody() is read without a null check here; any failure, including non-JSON
                // text or a missing "message", is caught below and only printed.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached by both the null-body and unsuccessful branches, after their toast attempts.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    /**
     * On a transport failure the trace is printed, the loader is hidden and a message is shown.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loadingDialog.dismissLoading();
        Toast.makeText(activity, "Unable to load the list", Toast.LENGTH_LONG).show();
    }
}

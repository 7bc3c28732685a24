/*
 * Retrofit callback that fills ActivityStarLineResults. A successful body is parsed as JSON. When
 * its "Code" is the text "200", each entry of "data" becomes a StarLineResult tagged with the
 * screen's bazarName, bazarId and currentDate, is appended to resultItems, and the list is shown
 * in a two-column grid. The empty view is then shown or hidden depending on whether resultItems
 * has entries. An error status shows the error body's "message" in a toast, and a network failure
 * is only printed.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pritador.project.ls.ActivityStarLineResults;

import model.StarLineResult;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bazar.StarLineResultAdapter;

public class StarLineResultsResponseCallback implements Callback<String> {
            public final ActivityStarLineResults results;
    public StarLineResultsResponseCallback(ActivityStarLineResults results) {
        this.results =results;
    }
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            System.out.println(response);
            // The dialog is dismissed before any branch, so every response path starts with it
            // closed; the later dismiss calls repeat this.
            results.loadingDialog.dismissLoading();
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    Log.i("onSuccess", response.body());
                    String jsonResponse2 = response.body();
                    try {
                        // Any JSON error in this block is caught once at the end, so a bad entry
                        // stops the loop and skips the adapter setup. Entries added before the
                        // failing one stay in resultItems.
                        JSONObject json2 = new JSONObject(jsonResponse2);

                        // optString returns an empty string for a missing "Code", so such a body
                        // goes to the else branch instead of throwing. A numeric 200 also matches,
                        // because optString converts it to "200".
                        if(json2.optString("Code").equals("200")){

                            // getJSONArray throws if "data" is missing or is not an array, which
                            // lands in the catch below.
                            JSONArray jsonArray = json2.getJSONArray("data");


                            for (int i = 0; i < jsonArray.length(); i++) {

                                // Fields read with optString become empty strings when absent,
                                // rather than failing the entry.
                                JSONObject json3 = jsonArray.getJSONObject(i);


                                StarLineResult item = new
                                        StarLineResult(

                                        json3.optString("id"),
                                        json3.optString("time"),
                                        json3.optString("result"),
                                        results.bazarName,
                                        results.bazarId,
                                        results.currentDate,
                                        json3.optString("status")
                                );

                                // Entries are appended to the list already held by the activity,
                                // not swapped in, so a second successful response adds to the same
                                // list.
                                results.resultItems.add(item);


                            }
                            // A new adapter and a two-span GridLayoutManager are built on each
                            // successful load and replace whatever the RecyclerView had.
                            StarLineResultAdapter adapter = new StarLineResultAdapter(results.resultItems, results);
                            GridLayoutManager layoutManager = new GridLayoutManager(results,2);
                            results.resultsList.setLayoutManager(layoutManager);
                            results.resultsList.setAdapter(adapter);
                            results.loadingDialog.dismissLoading();
                            results.emptyView.setVisibility(View.GONE);

                            // Example: three parsed entries hide the empty view, while an empty
                            // "data" array with no earlier items makes it visible.
                            if (results.resultItems.size() != 0) {
                                results.emptyView.setVisibility(View.GONE);
                            } else {
                                results.emptyView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // When Code is not "200", entries already in resultItems still decide
                            // visibility, so the empty view shows only if the list is empty.
                            results.emptyView.setVisibility(View.VISIBLE);
                            if (results.resultItems.size() != 0) {
                                results.emptyView.setVisibility(View.GONE);
                            } else {
                                results.emptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        // The same rule is applied once more after both branches, so the final
                        // visibility always follows the size of resultItems.
                        if (results.resultItems.size() == 0) {
                            results.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            results.emptyView.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } else {
                    // For a successful status Retrofit leaves errorBody null, so "{}" is parsed
                    // and getString("message") throws JSONException, which is caught without a
                    // toast.
                    results.loadingDialog.dismissLoading();
                    System.out.println("dsegfff");
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        Toast.makeText(results, json.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                results.loadingDialog.dismissLoading();
                try {
                    results.loadingDialog.dismissLoading();
                    JSONObject json = new JSONObject(response.errorBody().string());
                    Toast.makeText(results, json.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Logged after either error branch, because only the success-with-body path returns
            // before it.
            Log.i("onEmptyResponse", "Returned empty response");
        }
                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    // onFailure does not touch the loading dialog or the empty view; it only
                    // prints the trace.
                    throwable.printStackTrace();
                }
}

/*
 * Receives the String reply that fills KingWinFragment's list. A successful reply with a body is
 * logged and passed to KingWinFragment.populateList. Other replies show the "message" of a JSON
 * error body as a long toast on the fragment's host activity when it can be read. A transport
 * failure is only printed, and no loader is touched in this callback.
 */
package app.ui;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;


import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KingWinCallback implements Callback<String> {

    public final KingWinFragment activity;

    public KingWinCallback(KingWinFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call,
                           Response<String> response) {
        System.out.println(response);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                final String respo = response.body();
                try {
                    // Exceptions from populateList are printed and dropped rather than reaching
                    // Retrofit.
                    KingWinFragment.populateList(activity, respo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                System.out.println("dsegfff");
                JSONObject jsonObj_ = null;
                try {
                    // The toast is shown only when an error body exists and parses, and an
                    // exception while reading or parsing it is printed.
                    if (response.errorBody() != null) {
                        jsonObj_ = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getActivity(), jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                System.out.println("dsegfff");
                // Here any failure, a null error body included, is caught by the general catch.
                JSONObject jsonObj_ = new JSONObject(response.errorBody().string());
                Toast.makeText(activity.getActivity(), jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }

    }

    @Override
    public void onFailure(Call<String> call,
                          Throwable t) {
        t.printStackTrace();
    }

}

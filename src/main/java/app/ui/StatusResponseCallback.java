/*
 * Retrofit callback for LoseResultFragment. Apart from the success path, both a successful status
 * with no body and an error status try to show the "message" of the JSON error body as a long
 * toast, using the fragment's activity as context. Network failures are only printed.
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

/**
 * Loads results into LoseResultFragment from the response body; exceptions from loadResults are
 * printed and swallowed.
 */
public class StatusResponseCallback implements Callback<String> {
    public final LoseResultFragment fragment;
    public StatusResponseCallback(LoseResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonResponse2 = response.body();
                try {
                    LoseResultFragment.loadResults(fragment, jsonResponse2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the onEmptyResponse log at the end.
                return;
            } else {
                System.out.println("dsegfff");
                JSONObject json = null;
                try {
                    // Retrofit leaves errorBody null for a successful status, so json stays null
                    // here and the guarded toast is skipped.
                    if (response.errorBody() != null) json = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (json != null) Toast.makeText(fragment.getActivity(), json.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                System.out.println("dsegfff");
                // A null error body, unreadable stream, invalid JSON or missing "message" all fall
                // to the catch below and are only printed.
                JSONObject json = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), json.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached after either error branch, because only the success-with-body path returns
        // before it.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}

package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for funds history. A body goes to FundsHistoryFragment.parseFunds; otherwise the
 * "message" from the error body is toasted.
 */
public class FragmentResponseCallback implements Callback<String> {
    public final FundsHistoryFragment fragment;
    public FragmentResponseCallback(FundsHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {
        System.out.println(response);
        if (response.isSuccessful()) {
            if(response.body() == null){
                System.out.println("dsegfff");
                JSONObject obj = null;
                try {
                    // With no body, the reply text is read from the error body and is expected to
                    // carry "message".
                    if (response.errorBody() != null) {
                        obj = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // obj stays null when there is no error body or it fails to parse, and then no
                // toast is shown.
                try {
                    if (obj != null) {
                        Toast.makeText(fragment.getActivity(), obj.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("onSuccess", response.body());

                try {
                    // Any exception from parseFunds is caught and printed, so the callback itself
                    // does not throw.
                    FundsHistoryFragment.parseFunds(fragment, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here keeps the onEmptyResponse log below from running after a handled
                // body.
                return;
            }

        } else {
            try {
                System.out.println("dsegfff");
                // A null error body, text that does not parse, or JSON without "message" throws
                // inside this try. The catch prints it and no toast shows.
                JSONObject obj = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
}

/*
 * Fills WinFragment's win list from the server reply. No loader is closed and no flag is reset.
 * Apart from logging, the only effect is the call to populateWinList or an error toast, which uses
 * the fragment's host activity as its context.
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
 * Callback for the win list. A body goes to WinFragment.populateWinList; otherwise
 * response.errorBody().string() is parsed as JSON and its "message" is shown as a long toast.
 */
public class UpdateResponseCallback implements Callback<String> {
    public final WinFragment winsListTables;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        System.out.println(response);
        if(response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());

                String jsonresponse = response.body();
                try {
                    // Returning here skips the empty-response log at the end, both when
                    // populateWinList succeeds and when it throws.
                    WinFragment.populateWinList(winsListTables, jsonresponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {

                System.out.println("dsegfff");


                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                        // The toast sits inside the same try as the parse, so a missing "message"
                        // key is caught along with an unreadable body.
                        Toast.makeText(winsListTables.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        }else{
            try {
                System.out.println("dsegfff");

                // Failures reading or parsing the error body, including a null errorBody, are
                // caught and printed without a toast.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(winsListTables.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Network failures leave the list as it was and show nothing to the user.
        t.printStackTrace();
    }

    public UpdateResponseCallback(WinFragment w) {
        this.winsListTables = w;
    }
}

/*
 * Handles the win history reply for WinHistoryFragment, using parent.getActivity() as the toast
 * context. No loading state is touched on any path, and onFailure only prints the throwable.
 */
package app.ui;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Win history response. A string in response.body() is parsed by the fragment. Otherwise the "message"
 * field from response.errorBody().string() is toasted.
 */
public class ToastResponseCallback implements Callback<String> {
    public final WinHistoryFragment parent;

    public ToastResponseCallback(WinHistoryFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String bodyData = response.body();
            if (bodyData != null) {
                try {
                    // An exception from parseWinResponse is printed only, and no toast follows.
                    WinHistoryFragment.parseWinResponse(parent, bodyData);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // The toast needs both a non-null error body and a "message" key; without
                    // either, this path ends silently.
                    if (response.errorBody() != null) {
                        JSONObject object=new JSONObject(response.errorBody().string());
                        Toast.makeText(parent.getActivity(), object.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                // An exception from a null error body, from the JSON parse or from a missing key
                // is caught here and printed.
                Toast.makeText(parent.getActivity(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}

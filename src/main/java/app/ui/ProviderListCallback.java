package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ActivityWacGameProviderList;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the provider list. A body goes to handleProviderResponse; otherwise the "message"
 * from the error body is toasted.
 */
public class ProviderListCallback implements Callback<String> {
    public final ActivityWacGameProviderList list;
    public final String provider;
    public ProviderListCallback(ActivityWacGameProviderList list, String provider) {
        this.list = list;
        this.provider = provider;
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        t.printStackTrace();
        list.loader.dismissLoading();
        // String.valueOf turns a null exception message into the text "null", so a toast appears
        // for every failure.
        Toast.makeText(list, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {
        System.out.println(response);
        list.loader.dismissLoading();
        if (response.isSuccessful()) {
            // In this branch obj stays null when there is no error body or it fails to parse, and
            // then no toast is shown.
            if(response.body() == null){
                list.loader.dismissLoading();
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
                try {
                    if (obj != null) {
                        Toast.makeText(list, obj.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("onSuccess", response.body());

                try {
                    // Any exception from the handler is caught and printed, so the callback does
                    // not throw.
                    ActivityWacGameProviderList.handleProviderResponse(list, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The return skips the onEmptyResponse log, which is kept for replies without a
                // usable body.
                return;
            }

        } else {
            list.loader.dismissLoading();
            try {
                list.loader.dismissLoading();
                // A null error body, unparsable text or a missing "message" key is caught below,
                // leaving only a printed trace.
                JSONObject obj = new JSONObject(response.errorBody().string());
                Toast.makeText(list, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
}

package app.ui;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A game screen's reply read as a String body: the body goes to onBody; otherwise onError readies the
 * screen for another try and the error body's "message" is shown.
 */
public abstract class BodyCallback implements Callback<String> {
    private final Context context;

    protected BodyCallback(Context context) {
        this.context = context;
    }

    protected abstract void onBody(String body);

    protected void onError() {
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            onBody(response.body());
            return;
        }
        onError();
        try {
            Toast.makeText(context, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        onError();
        String message = t.getLocalizedMessage();
        Toast.makeText(context, message != null ? message : t.toString(), Toast.LENGTH_LONG).show();
    }
}

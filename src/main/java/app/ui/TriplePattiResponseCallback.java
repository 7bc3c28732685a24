package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.TriplePattiGame;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The triple patti screen's bid's reply: a body goes to TriplePattiGame.onBidResponse; otherwise the error body's "message" is shown. */
public class TriplePattiResponseCallback implements Callback<String> {
    public final TriplePattiGame activity;

    public TriplePattiResponseCallback(TriplePattiGame activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            TriplePattiGame.onBidResponse(activity, response.body());
            return;
        }
        try {
            activity.betInProgress = "no";
            activity.loader.dismissLoading();
            Toast.makeText(activity, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}

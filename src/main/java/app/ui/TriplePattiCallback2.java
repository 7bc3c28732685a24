package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.TriplePattiGame;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The triple patti screen's wallet balance: a body goes to TriplePattiGame.onWalletResponse; otherwise the error body's "message" is shown. */
public class TriplePattiCallback2 implements Callback<String> {
    public final TriplePattiGame activity;

    public TriplePattiCallback2(TriplePattiGame activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            TriplePattiGame.onWalletResponse(activity, response.body());
            return;
        }
        try {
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

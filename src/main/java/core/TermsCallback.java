package core;

import android.content.Intent;
import android.widget.Toast;

import com.pritador.project.ls.PaymentDepositOptions;
import com.pritador.project.sg.ActivityWebView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The deposit page's terms reply: closes the loader and, for a successful reply with a body, shows the terms in the web view ("Terms_Condition : " + body). */
public class TermsCallback implements Callback<String> {
    public final PaymentDepositOptions activity;

    public TermsCallback(PaymentDepositOptions activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismissLoading();
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(activity, "Unable to load terms and conditions", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, ActivityWebView.class);
        intent.putExtra("type", "Terms_Condition : " + response.body());
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismissLoading();
        Toast.makeText(activity, "Unable to load terms and conditions", Toast.LENGTH_SHORT).show();
    }
}

/*
 * After Sign_Up asks the server for its terms text, opens ActivityWebView and passes the text
 * through the "type" extra. A failure or an unusable reply closes the loader and shows the same
 * "Unable to load terms and conditions" toast.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.pritador.project.sg.ActivityWebView;
import com.pritador.project.sg.Sign_Up;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsCallback implements Callback<String> {
    public final Sign_Up activity;

    public TermsCallback(Sign_Up activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismissLoading();
        Toast.makeText(activity, "Unable to load terms and conditions", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Sign_Up activity = this.activity;
        // Only a successful reply with a body opens the web view.
        activity.loader.dismissLoading();
        // A non-2xx status and a null body both take this branch, so the user sees the same
        // message in either case.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(activity, "Unable to load terms and conditions", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, ActivityWebView.class);
        // The "type" extra is built from the "Terms_Condition : " label and the response body.
        intent.putExtra("type", new StringBuilder("Terms_Condition : ")
                .append(response.body())
                .toString());
        // Starting from the activity context opens the web view on top of Sign_Up.
        activity.startActivity(intent);
    }
}

package app.ui;

import android.content.Intent;

import com.pritador.project.sg.ActivityWebView;
import com.pritador.project.sg.Sign_Up;

public class TermsCallback implements ga.d_2<String> {
    public final Sign_Up activity;

    public TermsCallback(Sign_Up activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {}

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        Sign_Up activity = this.activity;
        // No success check is made; every reply opens the web view.
        activity.loader.dismiss();
        Intent intent = new Intent(activity, ActivityWebView.class);
        // The "type" extra is built from the "Terms_Condition : " label and response.b.
        intent.putExtra("type", AppUtils.AppUtils.messageBuilder("Terms_Condition : ")
                .append(response.b)
                .toString());
        activity.startActivity(intent);
    }
}

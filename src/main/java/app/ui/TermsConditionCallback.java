package app.ui;

import android.content.Intent;

import com.pritador.project.sg.ActivityWebView;

public class TermsConditionCallback implements ga.d_2<String> {
    public final AutomaticDepositFragment fragment;

    public TermsConditionCallback(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        fragment.loadingDialog.dismiss();
        // The body is appended after a fixed prefix. For example, a body "x" gives the extra
        // "Terms_Condition : x".
        Intent intent = new Intent(fragment.i(), ActivityWebView.class);
        intent.putExtra("type", "Terms_Condition : " + response.b);
        fragment.w0(intent);
    }

    /**
     * Does nothing on failure.
     */
    @Override
    public void a(ga.b<String> call, Throwable t) {

    }
}

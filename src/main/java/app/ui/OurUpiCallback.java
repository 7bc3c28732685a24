package app.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertController;

import com.pritador.game.eight.R;
import com.pritador.project.sg.OurUpiActivity;

public class OurUpiCallback implements ga.d_2<String> {
    public final OurUpiActivity activity;

    public OurUpiCallback(OurUpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // A failure is only logged, with "OurUpiActivity" as the tag.
        AppUtils.AppUtils.logError(t, AppUtils.AppUtils.messageBuilder("onFailure "), "OurUpiActivity");
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        OurUpiActivity activity = this.activity;
        // The loader is dismissed before the check, so it closes for every reply that reaches this
        // method.
        activity.loader.dismiss();
        // The cancellation dialog is built only when response.b() is true; other replies just
        // close the loader.
        if (response.b()) {
            m5.b builder = new m5.b(activity);
            builder.a_4.n = false;
            Drawable warnIcon = activity.getResources().getDrawable(R.drawable.ic_warning_20);
            AlertController.b params = builder.a_4;
            params.d = warnIcon;
            params.e = "Deposit";
            params.g = "Your transaction is cancelled";
            // The Ok button listener is built from this callback, not from the activity.
            DashboardNavListener okListener = new DashboardNavListener(this);
            params.h = "Ok";
            params.i = okListener;
            builder.a().show();
        }
    }
}

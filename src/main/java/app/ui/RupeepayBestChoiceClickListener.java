package app.ui;

import android.view.View;

public class RupeepayBestChoiceClickListener implements View.OnClickListener {

    public final AutomaticDepositFragment fragment;

    public RupeepayBestChoiceClickListener(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(final View v) {
        // The dialog is shown before the request starts; this listener never hides it.
        fragment.loadingDialog.loadingDialog.show();
        fragment.apiService.getPaymentGateway("Rupeepay").enqueue(new YoutubeLinkCallback3(fragment));
    }
}

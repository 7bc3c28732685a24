package app.ui;

import android.view.View;

public class PaymeroOpenClickListener implements View.OnClickListener {
    public final DepositFragment fragment;

    public PaymeroOpenClickListener(DepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DepositFragment fragment = this.fragment;
        // The dialog is shown before the "Paymero" gateway request is made. YoutubeLinkCallback
        // receives the result.
        fragment.loadingDialog.dialog.show();
        fragment.apiService.getGateway("Paymero").D(new YoutubeLinkCallback(fragment));
    }
}

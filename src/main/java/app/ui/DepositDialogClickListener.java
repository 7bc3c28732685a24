package app.ui;

import android.view.View;

public class DepositDialogClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment host;

    public DepositDialogClickListener(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        AutomaticDepositFragment f = host;
        // The dialog shows before the request goes out; YoutubeLinkCallback9 handles the
        // reply.
        f.loadingDialog.loadingDialog.show();
        f.apiService.fetchRk("Rk").enqueue(new YoutubeLinkCallback9(f));
    }
}

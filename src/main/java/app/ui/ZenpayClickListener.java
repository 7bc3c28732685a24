/*
 * On click, shows the owner's loading dialog, then asks apiService for the details of one named
 * gateway and enqueues a YoutubeLinkResponseCallback bound to the owner to handle the reply.
 */
package app.ui;

import android.view.View;

public class ZenpayClickListener implements View.OnClickListener {


    public final AutomaticDepositFragment owner;

    public ZenpayClickListener(AutomaticDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.loadingDialog.loadingDialog.show();
        owner.apiService.getGatewayDetails("Zenpay").enqueue(new YoutubeLinkResponseCallback(owner));
    }
}

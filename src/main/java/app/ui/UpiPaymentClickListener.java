/*
 * When the dialog button is pressed, opens the URI held in activity.lastResponse through a "Pay
 * using" chooser. If no installed app can handle it, a long toast is shown instead.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pritador.project.sg.ManualDepositRkActivity;

public final class UpiPaymentClickListener implements DialogInterface.OnClickListener {
    public final ManualDepositRkActivity activity;

    public UpiPaymentClickListener(ManualDepositRkActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ManualDepositRkActivity activity = this.activity;
        Intent intent = new Intent("android.intent.action.VIEW");
        // lastResponse is parsed as it stands, so its content decides which apps can match.
        intent.setData(Uri.parse(activity.lastResponse));
        Intent chooser = Intent.createChooser(intent, "Pay using");
        // The check uses the plain intent, because a chooser intent always resolves to the system
        // chooser.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(chooser);
        } else {
            Toast.makeText(activity, "No UPI app found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
        }
    }
}

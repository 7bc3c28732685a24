package app.ui;

import android.content.DialogInterface;

/** The one "Ok" button listener of information dialogs: it closes the dialog. */
public class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public static final ConfirmDialogClickListener INSTANCE = new ConfirmDialogClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

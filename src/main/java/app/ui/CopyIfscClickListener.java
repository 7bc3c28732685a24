/*
 * Copies the IFSC text shown in ManualDepositFragment's swiftIfscView to the system clipboard as
 * plain text labelled "Copy", then confirms with a short toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyIfscClickListener implements View.OnClickListener {
    public final ManualDepositFragment owner;

    public CopyIfscClickListener(ManualDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        //copy to clipboard
        ClipboardManager clipboard = (ClipboardManager) owner.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // getText() is read at click time, so the clipboard gets whatever the view shows at that
        // moment.
        ClipData clip = ClipData.newPlainText("Copy", owner.swiftIfscView.getText());
        clipboard.setPrimaryClip(clip);

        Toast.makeText(owner.getActivity(), "IFSC Code Copy", Toast.LENGTH_SHORT).show();
    }
}

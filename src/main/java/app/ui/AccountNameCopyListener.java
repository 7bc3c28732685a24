/*
 * Copies the bank account name shown in the manual deposit fragment to the system clipboard under
 * the label "Copy", then confirms the copy with a short toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/** Copies the displayed account name to the clipboard, as AccountNumberCopyListener does the number. */
public class AccountNameCopyListener implements View.OnClickListener {
    public final ManualDepositFragment fragment;

    public AccountNameCopyListener(ManualDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copy", fragment.bankAccountNameView.getText()));
        // The toast comes after setPrimaryClip, so it shows only when the copy step did not throw.
        Toast.makeText(fragment.getActivity(), "Account Name Copy", Toast.LENGTH_SHORT).show();
    }
}

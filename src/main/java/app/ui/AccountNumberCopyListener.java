/*
 * Copies the fragment's account number to the system clipboard when the view is clicked, then
 * confirms with a short toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class AccountNumberCopyListener implements View.OnClickListener {
    public final ManualDepositFragment fragment;

    public AccountNumberCopyListener(ManualDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ((ClipboardManager) this.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copy", this.fragment.accountNumberView.getText()));
        // This runs only after setPrimaryClip returns. The copied text is whatever
        // accountNumberView shows at click time, under the clip label "Copy".
        Toast.makeText(this.fragment.getActivity(), "Account Number Copy", Toast.LENGTH_SHORT).show();
    }
}

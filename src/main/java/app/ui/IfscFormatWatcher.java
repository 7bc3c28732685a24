/*
 * Rewrites the field's whole text in capitals after each edit, so typed lower-case letters are
 * replaced in place.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

/** Keeps the withdrawal page's IFSC field in capitals, as IFSC codes are written. */
public class IfscFormatWatcher implements TextWatcher {
    public final WithdrawalFragment fragment;

    public IfscFormatWatcher(WithdrawalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Locale.ROOT keeps the mapping the same on every device language. For example, "i"
        // becomes "I" even under a Turkish locale.
        String upper = s.toString().toUpperCase(Locale.ROOT);
        // replace() fires afterTextChanged again. On that second pass the text is already upper
        // case, so this check ends the loop. For example, "sbin" becomes "SBIN", and then nothing
        // more changes.
        if (!upper.equals(s.toString())) {
            s.replace(0, s.length(), upper);
        }
    }
}

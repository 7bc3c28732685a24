package common;

import android.widget.TextView;

/**
 * Small view helpers shared by the screens.
 */
public class Helpers {

    /** The trimmed text of a view: an input field (a TextInputEditText or any EditText), a label or a chip. */
    public static String getText(TextView editText) {
        return editText.getText().toString().trim();
    }
}

package common;

import android.widget.EditText;

/**
 * Small view helpers shared by the screens.
 */
public class Helpers {

    /** The trimmed text of an input field (a TextInputEditText or any EditText). */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }
}

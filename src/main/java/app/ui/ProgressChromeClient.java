package app.ui;

/**
 * What the lottery screen resets when it closes. Nothing in the tree says what this holds, so
 * reset() has nothing to clear.
 */
public class ProgressChromeClient {

    public static void reset() {
    }
}

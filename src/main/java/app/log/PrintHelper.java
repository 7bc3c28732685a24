package app.log;

import java.io.PrintStream;

/**
 * Debug trace: prints a label and its value on one line of the given stream.
 */
public class PrintHelper {

    public static void print(String label, String value, PrintStream out) {
        out.println(label + ": " + value);
    }
}

/*
 * Pairs a name with a Bitmap in two mutable public fields.
 */
package app.ui;

import android.graphics.Bitmap;

public class NamedBitmap {
    public String name;
    public Bitmap bitmap;

    public NamedBitmap(String str, Bitmap bitmap2) {
        this.name = str;
        this.bitmap = bitmap2;
    }
}

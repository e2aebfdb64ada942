/*
 * Supplies a one-pixel ARGB_8888 bitmap as a placeholder image.
 */
package app.common.core.io;

import android.graphics.Bitmap;

public class BitmapUtil {

    public static Bitmap empty() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
}

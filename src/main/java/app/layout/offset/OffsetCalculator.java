/*
 * Returns surface height minus crop height, for example 1200 − 900 = 300.
 */
package app.layout.offset;

import android.content.Context;
import android.graphics.Rect;

public class OffsetCalculator {
    public int computeOffset(Context context, Rect cropRect, int surfaceHeight) {
        return surfaceHeight - cropRect.height();
    }
}

/*
 * Reports a Rect together with an expected width and height.
 */
package app.export.player;

import android.graphics.Rect;

public interface RectCallback {
    void onRectChanged(int expectWidth, int expectHeight, Rect rect);
}

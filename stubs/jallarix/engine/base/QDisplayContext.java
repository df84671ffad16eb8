/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

import android.view.SurfaceHolder;

import jallarix.utils.QRect;

/** Where a player shows its frames. */
public class QDisplayContext {
    private QRect screenRect;
    private QRect clipRect;
    private final int backgroundColor;
    private final int rotation;
    private final int flip;
    private final int resampleMode;
    private final int displayMode;
    private SurfaceHolder surfaceHolder;

    public QDisplayContext(QRect screenRect, QRect clipRect, int backgroundColor, int rotation, int flip, int resampleMode, int displayMode) {
        this.screenRect = screenRect;
        this.clipRect = clipRect;
        this.backgroundColor = backgroundColor;
        this.rotation = rotation;
        this.flip = flip;
        this.resampleMode = resampleMode;
        this.displayMode = displayMode;
    }

    public void setScreenRect(QRect rect) {
        screenRect = rect;
    }

    public QRect getScreenRect() {
        return screenRect;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    public int getResampleMode() {
        return resampleMode;
    }

    public int getRotation() {
        return rotation;
    }
}

/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.utils;

/** A frame buffer (ARGB pixels). The engine stand-in draws nothing into it. */
public class QBitmap {
    final int width;
    final int height;
    final int colorSpace;
    int[] pixels;
    android.graphics.Bitmap shared;

    QBitmap(int width, int height, int colorSpace) {
        this.width = width;
        this.height = height;
        this.colorSpace = colorSpace;
        this.pixels = new int[Math.max(0, width) * Math.max(0, height)];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isRecycled() {
        return pixels == null;
    }

    public void recycle() {
        pixels = null;
        shared = null;
    }
}

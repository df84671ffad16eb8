/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.utils;

/** Pixel formats of QBitmap. */
public class QColorSpace {
    public static final int QPAF_RGB32_A8R8G8B8 = 0x4000;
}

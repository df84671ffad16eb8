/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

import android.content.Context;

import jallarix.engine.QEngine;
import jallarix.utils.QBitmap;

/** Person detection in frames; this stand-in has no detector and finds no one. */
public class QMultiDetecUtils {
    private boolean created;

    public int Create(QEngine engine, Context context, String modelPath) {
        if (engine == null) {
            return 2;
        }
        created = true;
        return 0;
    }

    public int Destroy() {
        created = false;
        return 0;
    }

    public boolean CheckPersonByBMP(QBitmap bitmap) {
        return false;
    }
}

/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

import jallarix.utils.QSize;

public class QSessionStreamOpenParam {
    public int mDecoderUsageType;
    public QSize mFrameSize = new QSize();
    public QSize mRenderTargetSize = new QSize();
    public int mResampleMode;
    public int mRotation;
}

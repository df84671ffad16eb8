/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

import jallarix.utils.QRect;

/** The text blocks of a text template. */
public class QTextMulInfo {
    public long mTemplateID;
    public int mTextCount;
    public QMultiBTInfo[] mMultiBTInfo;

    public static class QMultiBTInfo {
        public int mParamID;
        public QBubbleTemplateInfo mBTInfo;
        public QRect mTextRegion;
    }
}

/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

import jallarix.utils.QRect;

/** What a text (bubble) template says about its text block. */
public class QBubbleTemplateInfo implements java.io.Serializable {
    public String mTextDefaultString = "";
    public int mTextColor = -1;
    public int mTextAlignment;
    public int mBubbleBGFormat;
    public boolean mBubbleIsAnimated;
    public int mBubbleMinDuration;
    public QRect mBubbleRegion;
    public float mBubbleRotation;
    public int mBubbleStaticPos;
    public float mShadowBlurRadius;
    public int mShadowColor;
    public float mShadowXShift;
    public float mShadowYShift;
    public int mStrokeColor;
    public float mStrokeWPercent;
}

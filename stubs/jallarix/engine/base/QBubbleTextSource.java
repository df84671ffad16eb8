/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

import jallarix.utils.QPoint;
import jallarix.utils.QRect;

/** One text block of a subtitle effect. */
public class QBubbleTextSource implements java.io.Serializable {
    public int textColor;
    public boolean bBold;
    public boolean bItalic;
    public float rotation;
    public QPoint position;
    public QRect region;
    public int transparency;
    public int bgColor;
    public String text;
    public long bubbleTemplateID;
    public String auxiliaryFont;
    public boolean horizontalReversal;
    public boolean verticalReversal;
    public int textAlignment;
    public int paramId;
    public int nChangeFlag;
    public QTextExtraEffect tee;

    public QBubbleTextSource(int textColor, boolean bBold, boolean bItalic, float rotation, QPoint position, QRect region,
                             int transparency, int bgColor, String text, long bubbleTemplateID, String auxiliaryFont) {
        this.textColor = textColor;
        this.bBold = bBold;
        this.bItalic = bItalic;
        this.rotation = rotation;
        this.position = position;
        this.region = region;
        this.transparency = transparency;
        this.bgColor = bgColor;
        this.text = text;
        this.bubbleTemplateID = bubbleTemplateID;
        this.auxiliaryFont = auxiliaryFont;
    }

    public long getBubbleTemplateID() {
        return bubbleTemplateID;
    }

    /** Shadow and stroke of the text. */
    public class QTextExtraEffect implements java.io.Serializable {
        public boolean enableEffect;
        public float shadowBlurRadius;
        public int shadowColor;
        public float shadowXShift;
        public float shadowYShift;
        public int strokeColor;
        public float strokeWPercent;
    }
}

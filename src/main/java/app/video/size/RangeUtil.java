/*
 * Converts between the two range types, keeping position and length and mapping null to null; a
 * QRange's index 0 is read as position and index 1 as length.
 */
package app.video.size;

import com.dordeno.jallarix.base.bean.engine.VeRange;

import jallarix.engine.base.QRange;

public class RangeUtil {
    static public QRange toQRange(VeRange range)
    {
        if (range != null)
        {
            return new QRange(range.getmPosition(), range.getmTimeLength());
        }
        return null;
    }

    static public VeRange toVeRange(QRange qRange)
    {
        if (qRange != null)
        {
            int pos = qRange.get(0);
            int len = qRange.get(1);
            return new VeRange(pos, len);
        }
        return null;
    }
}

/*
 * Orders key frames by ascending absolute curTime and returns 0 for equal times; comparing with >
 * and < avoids overflow from integer subtraction.
 */
package app.keyframe.edit;

import com.dordeno.mobile.engine.model.effect.EffectKeyFrameRange;

import java.util.Comparator;

public class RangeTimeComparator implements Comparator<EffectKeyFrameRange> {
    @Override
    public int compare(EffectKeyFrameRange o1, EffectKeyFrameRange o2) {
        return o1.curTime > o2.curTime ? 1 : (o1.curTime < o2.curTime ? -1 : 0);
    }
}

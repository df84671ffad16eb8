/*
 * Identifies a clip slot, and converts it to and from the engine's QClipPosition. Only clipID,
 * isTransition and position move across in either direction. mClipType and index exist only on
 * this side, and a conversion keeps their defaults.
 */
package com.dordeno.mobile.engine.model.clip;

import androidx.annotation.Keep;

import com.dordeno.mobile.engine.model.ElteRelV2;

import jallarix.engine.storyboard.QClipPosition;

@Keep
public class ClipPosition implements Cloneable {
    public ElteRelV2.ClipType mClipType = ElteRelV2.ClipType.UNKNOWN;
    public long clipID = 0L;
    public boolean isTransition = false;
    public Integer index = 0;
    public int position;

    /**
     * A null input returns null rather than an empty engine object.
     */
    public static QClipPosition convertToEngine(ClipPosition clipPosition) {
        QClipPosition result;
        if (clipPosition == null) {
            return null;
        }
        result = new QClipPosition();
        result.clipID = clipPosition.clipID;
        result.isTransition = clipPosition.isTransition;
        result.position = clipPosition.position;
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ClipPosition() {
    }

    /**
     * A null source leaves every field at its default: UNKNOWN type, id 0, not a transition, index
     * 0 and position 0.
     */
    public ClipPosition(QClipPosition fromQClipPosition) {
        if (fromQClipPosition == null) {
            return;
        }
        clipID = fromQClipPosition.clipID;
        isTransition = fromQClipPosition.isTransition;
        position = fromQClipPosition.position;
    }
}

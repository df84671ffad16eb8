package com.dordeno.jallarix.sdk.operation.effect;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.TextBubbleInfo;

import app.effect.operate.EffectPathUpdateOperate;

/**
 * A change to one line of a subtitle (its text, its alignment): the subtitle is written again with
 * the line as it is now, and undo writes it back with the line as it was (before).
 */
public class EffectOPTextBubble extends EffectPathUpdateOperate {

    public enum OPMode {
        TEXT_EDITOR,
        ALIGNMENT
    }

    public final OPMode mode;
    public final int textIndex;

    public EffectOPTextBubble(int trackIndex, OPMode mode, EffectDataModel effect, TextBubbleInfo.TextBubble bubble,
                              TextBubbleInfo.TextBubble before, int textIndex) {
        super(trackIndex, effect, withLine(effect, before, textIndex));
        this.mode = mode;
        this.textIndex = textIndex;
    }

    /** A copy of the subtitle whose line at index is line. */
    static EffectDataModel withLine(EffectDataModel effect, TextBubbleInfo.TextBubble line, int index) {
        try {
            EffectDataModel copy = effect.clone();
            TextBubbleInfo info = copy.getScaleRotateViewState().mTextBubbleInfo;
            if (line != null && info.getDftTextBubble(index) != null) {
                info.mTextBubbleList.set(index, line.clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

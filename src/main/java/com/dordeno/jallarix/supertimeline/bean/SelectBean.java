package com.dordeno.jallarix.supertimeline.bean;

/**
 * Something the super timeline can select: a clip, a pop (sticker, subtitle, pip ...), a cross
 * (transition) or a music track.
 */
public interface SelectBean {

    /** What kind of timeline item a selection is. */
    enum SelectType {
        Clip,
        Pop,
        Cross
    }
}

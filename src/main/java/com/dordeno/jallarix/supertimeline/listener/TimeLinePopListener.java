package com.dordeno.jallarix.supertimeline.listener;

/** Listens to pops (stickers, subtitles, pips ...) being dragged on the super timeline. */
public interface TimeLinePopListener {

    /** Which part of a pop is dragged: its left edge, its right edge, or the whole pop. */
    enum Location {
        Left,
        Right,
        Center
    }
}

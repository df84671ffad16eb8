package com.dordeno.jallarix.supertimeline.listener;

/** Listens to music tracks being dragged on the super timeline. */
public interface TimeLineMusicListener {

    /** Which part of a track is dragged: its left edge, its right edge, or the whole track. */
    enum Location {
        Left,
        Right,
        Center
    }
}

package com.dordeno.xyvideoplayer.library;

/** The size of the video the player last reported. */
public class ExoVideoSize {
    public final int width;
    public final int height;

    public ExoVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

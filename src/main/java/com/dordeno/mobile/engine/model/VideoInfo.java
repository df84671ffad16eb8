package com.dordeno.mobile.engine.model;

/**
 * Facts about an exported video: duration (ms) and frame size.
 */
public class VideoInfo {
    public int duration;
    public int frameWidth;
    public int frameHeight;
}

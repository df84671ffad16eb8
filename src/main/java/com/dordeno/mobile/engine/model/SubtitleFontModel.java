package com.dordeno.mobile.engine.model;

/**
 * The font chosen for a new subtitle.
 */
public class SubtitleFontModel {
    public String fontPath;
}

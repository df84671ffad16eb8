/*
 * Kinds a scale entry covers: clip, music, or both.
 */
package com.dordeno.jallarix.timeline.fixed.scale;

public enum ScaleBean$Type {
    CLIP, MUSIC, BOTH
}

/*
 * Marks a video source as online or local.
 */
package com.welvilio.veffecto.base.player;

public enum VideoType {
    Online,
    Local;

    VideoType() {
    }
}

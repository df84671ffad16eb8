/*
 * Playback states a player can be in, including ended.
 */
package com.welvilio.veffecto.base.player;

public enum PlayerState {
    STOPPED,
    PLAYING,
    PAUSED,
    ENDED;

    PlayerState() {
    }
}

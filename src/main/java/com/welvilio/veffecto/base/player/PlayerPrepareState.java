/*
 * Preparation stages of a player: idle, buffering, ready.
 */
package com.welvilio.veffecto.base.player;

public enum PlayerPrepareState {
    STATE_IDLE,
    STATE_BUFFERING,
    STATE_READY;

    PlayerPrepareState() {
    }
}

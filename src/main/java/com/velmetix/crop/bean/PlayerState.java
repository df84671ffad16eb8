/*
 * Playback states a player can be in: playing, paused or stopped.
 */
package com.velmetix.crop.bean;

public enum PlayerState {
        Play,
        Pause,
        Stop
    }

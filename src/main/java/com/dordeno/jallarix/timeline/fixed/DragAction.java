/*
 * Phases of a drag gesture: press, move, release.
 */
package com.dordeno.jallarix.timeline.fixed;

/**
 * 拖动动作
 */
public enum DragAction {
    TouchDown, TouchMoving, TouchUp
}

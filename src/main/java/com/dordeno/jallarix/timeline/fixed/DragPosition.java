/*
 * Which side a drag acts on: left or right.
 */
package com.dordeno.jallarix.timeline.fixed;

/**
 * 拖动位置
 */
public enum DragPosition {
    DragLeft, DragRight
}

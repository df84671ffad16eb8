package com.velmetix.egm_editor.board.effect.fake;

import android.view.MotionEvent;

/**
 * Base class for touch handlers. A subclass implements onTouch and reports through listener.
 * listener stays null until setCallback is called, so subclasses must check it before use.
 */
public abstract class TouchPlug {
    public TouchCallback listener;
    public ShowLocation plugType = ShowLocation.NONE;
    public TouchType touchType;

    public enum ShowLocation {
        NONE,
        LEFT_TOP,
        RIGHT_TOP,
        LEFT_BOTTOM,
        RIGHT_BOTTOM,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    public enum TouchType {
        Click,
        DRAG,
        Scale,
        Rotation,
        Rotation_Scale
    }

    public static abstract class TouchCallback {
        /**
         * By default the first value is returned unchanged. Override it to clamp or snap values
         * before they are applied.
         */
        public float onScale(float currentScale, float baseScale, boolean up) {
            return currentScale;
        }

        public void onDrag(float x, float y, boolean up) {
        }

        public void onRotate(float angle, boolean up) {
        }

        public void onClick(ShowLocation showLocation) {
        }

        public void onTouchStart() {
        }

        public void onTouchEnd() {
        }
    }

    public abstract boolean onTouch(MotionEvent motionEvent);

    public void setCallback(TouchCallback touchCallback) {
        this.listener = touchCallback;
    }
}

package com.velmetix.egm_editor.board.effect.fake;

import android.view.MotionEvent;

/**
 * Base class for touch handlers. A subclass implements handleTouch and reports through callback.
 * callback stays null until setCallback is called, so subclasses must check it before use.
 */
public abstract class TouchPlug {
    public TouchCallback callback;
    public ShowLocation showLocation = ShowLocation.NONE;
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
        public float adjustValue(float f, float f2, boolean z) {
            return f;
        }

        public void onMove(float f, float f2, boolean z) {
        }

        public void onRotate(float f, boolean z) {
        }

        public void onShowLocation(ShowLocation showLocation) {
        }

        public void onTouchBegin() {
        }

        public void onTouchEnd() {
        }
    }

    public abstract boolean handleTouch(MotionEvent motionEvent);

    public void setCallback(TouchCallback touchCallback) {
        this.callback = touchCallback;
    }
}

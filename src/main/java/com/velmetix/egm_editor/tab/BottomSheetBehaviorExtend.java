/*
 * A bottom sheet behavior that refuses all nested scrolling and prints debug lines to standard
 * output. Touch interception and all other behavior stay with the material BottomSheetBehavior.
 */
package com.velmetix.egm_editor.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util2.ScreenUtils;

public final class BottomSheetBehaviorExtend<V extends View> extends BottomSheetBehavior<V> {

    public BottomSheetBehaviorExtend(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ScreenUtils.dpToPxInt(48);

    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Returning false tells CoordinatorLayout that this behavior takes no part in the nested
        // scroll, so scrolling inner content does not drag the sheet; direct touch drags still
        // move it.
        System.out.println("onNestedPreScroll"+target.getClass().getName());
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        System.out.println("onNestedPreScroll");
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}

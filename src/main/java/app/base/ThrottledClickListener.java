/*
 * Wraps a click listener and drops any click that arrives within 500 ms of the last accepted
 * click.
 */
package app.base;

import android.view.View;

import app.debug.DebugFlags;

public class ThrottledClickListener implements View.OnClickListener {

    public View.OnClickListener delegate;
    public long lastClickTime;

    public ThrottledClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        long delta = System.currentTimeMillis() - lastClickTime;
        // The window is counted from the last accepted click, so dropped taps do not extend it.
        // Clicks at 0, 300 and 600 ms run, drop and run in turn; lastClickTime starts at 0, so the
        // first click always runs.
        if (delta < 500L) {
            if (DebugFlags.instance.isDebug()) {
                String message = "intercepted: viewId = " + v.getId() + ", viewClassName = " + v.getClass().getName();
            }
            return;
        }
        // The time is recorded even when there is no delegate, so throttling still applies.
        lastClickTime = System.currentTimeMillis();
        if (delegate != null) delegate.onClick(v);
    }

}

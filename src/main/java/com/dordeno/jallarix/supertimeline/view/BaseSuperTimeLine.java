package com.dordeno.jallarix.supertimeline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The editor's timeline view: the tracks under the player. Its state says which board the
 * timeline serves, so the tracks that board edits are the ones shown.
 */
public abstract class BaseSuperTimeLine extends FrameLayout {

    /** Which board the timeline serves. */
    public enum State {
        Normal,
        Filter,
        Music,
        Volume,
        Speed,
        TRANSITION
    }

    public BaseSuperTimeLine(Context context) {
        super(context);
    }

    public BaseSuperTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

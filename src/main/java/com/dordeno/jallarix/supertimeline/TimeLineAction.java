package com.dordeno.jallarix.supertimeline;

/** The phase of a drag on the super timeline: it starts, goes on, ends. */
public enum TimeLineAction {
    Start,
    Ing,
    End
}

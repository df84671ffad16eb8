package com.dordeno.jallarix.supertimeline.api;

/** The super timeline's play cursor. */
public interface TimeLineProgressApi {

    /** Ends a drag of the cursor by the user, so the cursor follows the player again. */
    void stopScroll();
}

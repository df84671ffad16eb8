package com.welvilio.veffecto.base.service.ad;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Carries the ad position whose show failed, with an optional message.
 */
public final class AdShowException extends Exception {
    public final int adPosition;

    // Bit 2 of the mask means the message was left out and defaults to null.
    public AdShowException(int adPosition, String message, int mask, DefaultConstructorMarker marker) {
        this(adPosition, (mask & 2) != 0 ? null : message);
    }

    public final int getAdPosition() {
        return this.adPosition;
    }

    public AdShowException(int adPosition, String message) {
        super(message);
        this.adPosition = adPosition;
    }
}

package com.welvilio.veffecto.base.service.edit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MusicExtractAdException extends Exception {
    public MusicExtractAdException(final String message, final Throwable cause) {
        super(message, cause);
    }

    // Kotlin default-argument constructor: bits of mask select the default for each argument
    public MusicExtractAdException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    public MusicExtractAdException() {
        // Mask 3 sets bits 1 and 2, so message and cause both stay null.
        this(null, null, 3, null);
    }
}

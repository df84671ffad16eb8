/*
 * Checked exception for local music failures, built from an error code, a message and a cause. A
 * Kotlin-style default-argument constructor and a no-argument constructor fill in any missing
 * argument.
 */
package com.welvilio.veffecto.base.service.edit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalMusicException extends Exception {

    public LocalMusicException(final LocalMusicErrorCode errorCode, final String message, final Throwable cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    }

    // Kotlin default-argument constructor: bits of mask select the default for each argument
    public LocalMusicException(LocalMusicErrorCode errorCode, String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument with its default: bit 1 gives code Normal, bit 2 a
        // null message and bit 4 a null cause.
        this((mask & 1) != 0 ? LocalMusicErrorCode.Normal : errorCode,
                (mask & 2) != 0 ? null : message,
                (mask & 4) != 0 ? null : cause);
    }

    public LocalMusicException() {
        // Mask 7 sets all three bits, so this becomes code Normal with a null message and a null
        // cause, and it passes the errorCode null-check.
        this(null, null, null, 7, null);
    }
}

/*
 * Checked exception carrying a message and an optional cause.
 */
package com.welvilio.veffecto.base.support;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BusinessException extends Exception {
    public BusinessException(String message, Throwable cause) {
        super(message, cause);
    }

    // Kotlin default-argument constructor: bit 2 of mask leaves cause null
    public BusinessException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        // With mask bit 2 set, the passed cause is dropped, giving BusinessException(message,
        // null); the message is always passed through.
        this(message, (mask & 2) != 0 ? null : cause);
    }
}

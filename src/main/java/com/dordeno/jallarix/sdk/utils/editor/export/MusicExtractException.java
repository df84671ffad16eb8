/*
 * Checked exception that carries an optional message and cause. The no-argument and mask-based
 * constructors both pass through the two-argument constructor, which hands both values to
 * Exception.
 */
package com.dordeno.jallarix.sdk.utils.editor.export;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MusicExtractException extends Exception {

    public MusicExtractException() {
        // Mask 3 sets both bits, so the message and the cause both end up null.
        this(null, null, 3, null);
    }

    // Default-arguments constructor: bit 1 drops msg, bit 2 drops throwable
    public MusicExtractException(
            String msg,
            Throwable throwable,
            int mask,
            DefaultConstructorMarker marker
    ) {
        this((mask & 1) != 0 ? null : msg, (mask & 2) != 0 ? null : throwable);
    }

    public MusicExtractException(
            String msg,
            Throwable throwable
    ) {
        super(msg, throwable);
    }
}

/*
 * Checked exception tagged with an int type. The TYPE constants give the known values, but the
 * constructor accepts any int.
 */
package com.welvilio.veffecto.base.support;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PermissionException extends Exception {
    public static final int TYPE_SHOULD_SHOW_RATIONALE = 3;
    public static final int TYPE_UNKNOW = 1;
    /**
     * Companion holds no state; its marker constructor only delegates to the no-argument
     * constructor.
     */
    public static final PermissionException.Companion Companion = new PermissionException.Companion(null);
    public static final int TYPE_REJECT = 2;
    public static final int TYPE_ILLEGALARGUMENT = 4;
    public final int type;

    public final int getType() {
        return this.type;
    }

    /**
     * No message or cause is set, so getType is the only detail this exception carries.
     */
    public PermissionException(int type) {
        super();
        this.type = type;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

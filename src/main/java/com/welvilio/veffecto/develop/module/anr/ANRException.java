/*
 * Unchecked exception offering the four standard RuntimeException constructors, each passing its
 * message and cause straight to the superclass.
 */
package com.welvilio.veffecto.develop.module.anr;

public final class ANRException extends RuntimeException {
    public ANRException() {
    }

    public ANRException(String message) {
        super(message);
    }

    public ANRException(String message, Throwable cause) {
        super(message, cause);
    }

    public ANRException(Throwable cause) {
        super(cause);
    }
}

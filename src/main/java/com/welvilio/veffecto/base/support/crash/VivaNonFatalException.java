/*
 * Checked exception for reporting non-fatal errors; the no-argument form uses a fixed placeholder
 * message instead of null.
 */
package com.welvilio.veffecto.base.support.crash;

/**
 * 非fatal error 异常
 */
public class VivaNonFatalException extends  Exception{

    public VivaNonFatalException() {
        super("No Error Msg");
    }

    public VivaNonFatalException(String message) {
        super(message);
    }

    public VivaNonFatalException(String message, Throwable cause) {
        super(message, cause);
    }
}

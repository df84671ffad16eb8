/*
 * Unchecked counterpart to BusinessException, built only from a message and a cause.
 */
package com.welvilio.veffecto.base.support;

public final class BusinessRuntimeException extends RuntimeException {
    public BusinessRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}

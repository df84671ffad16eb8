/*
 * Unchecked exception with no extra state; the four constructors mirror RuntimeException's,
 * passing the optional message and cause through unchanged so the original stack stays attached.
 */
package com.xiaojinzi.component.error.ignore;

/**
 * @Description 目标 Activity 没有找到
 */
public class TargetActivityNotFoundException extends RuntimeException {

    public TargetActivityNotFoundException() {
    }

    public TargetActivityNotFoundException(String message) {
        super(message);
    }

    public TargetActivityNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public TargetActivityNotFoundException(Throwable cause) {
        super(cause);
    }

}

/*
 * Unchecked exception that adds no fields or logic; each of its four constructors forwards an
 * optional message and cause to RuntimeException.
 */
package com.xiaojinzi.component.error.ignore;

public class ActivityResultException extends RuntimeException {

    public ActivityResultException() {
    }

    public ActivityResultException(String message) {
        super(message);
    }

    public ActivityResultException(String message, Throwable cause) {
        super(message, cause);
    }

    public ActivityResultException(Throwable cause) {
        super(cause);
    }

}

/*
 * Unchecked exception with no behavior of its own, so callers need not declare it; its
 * constructors hand message and cause straight to RuntimeException.
 */
package com.xiaojinzi.component.error.ignore;

/**
 * @Description 拦截器没有找到
 */
public class InterceptorNotFoundException extends RuntimeException {

    public InterceptorNotFoundException() {
    }

    public InterceptorNotFoundException(String message) {
        super(message);
    }

    public InterceptorNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public InterceptorNotFoundException(Throwable cause) {
        super(cause);
    }

}

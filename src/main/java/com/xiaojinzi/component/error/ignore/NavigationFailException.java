/*
 * Unchecked exception that only carries a message and cause; every constructor delegates to the
 * matching RuntimeException constructor.
 */
package com.xiaojinzi.component.error.ignore;

/**
 * @Description 导航失败异常
 */
public class NavigationFailException extends RuntimeException {

    /**
     * The no-argument form leaves both message and cause null.
     */
    public NavigationFailException() {
    }

    public NavigationFailException(String message) {
        super(message);
    }

    public NavigationFailException(String message, Throwable cause) {
        super(message, cause);
    }

    public NavigationFailException(Throwable cause) {
        super(cause);
    }

}

/*
 * Builds a coroutine exception handler that swallows uncaught coroutine exceptions and prints
 * their stack trace only when AppHolder's debug flag is set.
 */
package app.util2;

import app.AppHolder;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineUtils {

    public static final CoroutineExceptionHandler createExceptionHandler() {
        final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

            @Override
            public void handleException(CoroutineContext context, Throwable exception) {
                if (AppHolder.instance.getDebug()) {
                    exception.printStackTrace();
                }
            }

            ExceptionHandler(CoroutineContext.Key key) {
                super(key);
            }

        }

        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        return (new ExceptionHandler(CoroutineExceptionHandler.Key));
    }

}

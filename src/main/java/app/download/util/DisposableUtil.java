/*
 * Disposes an RxJava Disposable only when it is non-null and not yet disposed.
 */
package app.download.util;

import io.reactivex.disposables.Disposable;

public class DisposableUtil {

    public static void disposeQuietly(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

}

/*
 * Callable producing a Bundle; call does no work and returns null.
 */
package app.billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

final class BundleCallable implements Callable<Bundle> {
    @Override
    public  Bundle call() {
        return null;
    }

}

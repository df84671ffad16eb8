package util;

import android.os.Looper;
import android.text.TextUtils;

import com.dordeno.jallarix.supertimeline.util.CalledFromWrongThreadException;

public class Preconditions {
    /**
     * Ensures that the current thread is the UI thread.
     */
    public static void checkMainThread() {
        // On a thread without a Looper, myLooper() returns null, so that thread fails the check
        // too.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new CalledFromWrongThreadException("Can only be called from the main thread.");
        }
    }

    /**
     * Ensures that a string passed as a parameter to the calling method is not null or empty.
     *
     * @param string any non-null, non-empty string
     * @throws IllegalArgumentException if <code>string</code> is null or empty
     */
    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        // Returns the argument so the check can be used inline in an assignment.
        return string;
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     */
    public static <T> T checkNotNull(T reference) {
        // Throws NullPointerException with a fixed generic message; checkNotNullWithMessage lets
        // the caller name the argument.
        return checkNotNullWithMessage(reference, "Argument must not be null");
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     */
    public static <T> T checkNotNullWithMessage(T reference, String errorMessage) {
        if (reference != null) {
            return reference;
        } else {
            throw new NullPointerException(errorMessage);
        }
    }


}

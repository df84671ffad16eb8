/*
 * Null checks that throw NullPointerException with a message and otherwise return the reference,
 * so they can be used inline within assignments.
 */
package app.log2;

public class Preconditions {
    public static <T> T checkNotNull(T reference) {
        checkNotNull(reference, "Argument must not be null");
        return reference;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}

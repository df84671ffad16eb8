/*
 * Refers to a library class inside a catch of Throwable, so the class being absent is swallowed.
 */
package app.platform.mobile.sdk.mediasource;

@Deprecated
public class ClassNameLogger {

    public static void logClassInfo() {

        try {
            String clsDetail = "simple = " + com.google.firebase.FirebaseApp.class.getSimpleName();
        } catch (Throwable t) {

        }
    }
}

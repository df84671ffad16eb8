package app.platform.mobile.sdk.mediasource;

@Deprecated
public class ClassNameLogger {

    /**
     * Referencing the class makes it load; any Throwable from that is swallowed.
     */
    public static void logClassInfo() {

        try {
            String clsDetail = "simple = " + e.k.d.n.a.class.getSimpleName();
        } catch (Throwable t) {

        }
    }
}

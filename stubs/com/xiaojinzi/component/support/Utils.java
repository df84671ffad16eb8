/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

import android.os.Handler;
import android.os.Looper;

import com.xiaojinzi.component.error.ignore.NavigationFailException;

import java.lang.reflect.InvocationTargetException;

public final class Utils {

    private static Handler mainHandler;

    private Utils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs r now when on the main thread, else posts it there. */
    public static void runOnMain(Runnable r) {
        if (isMainThread()) {
            r.run();
        } else {
            postToMain(r);
        }
    }

    public static synchronized void postToMain(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    /** The error under the router's wrappers (NavigationFailException, InvocationTargetException); null for null. */
    public static Throwable getRealThrowable(Throwable error) {
        Throwable t = error;
        while ((t instanceof NavigationFailException || t instanceof InvocationTargetException) && t.getCause() != null) {
            t = t.getCause();
        }
        return t;
    }

    public static <T> T checkNullPointer(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    /** Class prefix of a host's generated tables: non-alphanumerics become '_', the first letter upper case
     *  (":module-ad:base" gives "_module_ad_base", "module-base" gives "Module_base"). */
    public static String hostPrefix(String host) {
        StringBuilder sb = new StringBuilder(host.length());
        for (int i = 0; i < host.length(); i++) {
            char c = host.charAt(i);
            sb.append(Character.isLetterOrDigit(c) ? c : '_');
        }
        if (sb.length() > 0) {
            sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        }
        return sb.toString();
    }

    /** A new instance of the generated class named className, or null when no such class was built. */
    public static <T> T newGenerated(String className, Class<T> type) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return type.cast(clazz.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create " + className, e);
        }
    }
}

/*
 * Supplies one fixed application name string through a static getter.
 */
package app.country;

public class AppName {

    public static String getAppName() {
        return "veffecto";
    }
}

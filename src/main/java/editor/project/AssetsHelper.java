/*
 * Loads the AppConfig singleton; StartupCopier calls this before reading the country.
 */
package editor.project;

import app.country.AppConfig;

public class AssetsHelper{

    public static void init() {
        AppConfig.getInstance().load();
    }

}

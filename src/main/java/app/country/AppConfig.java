package app.country;

/**
 * App-wide folder names. JALLARIX_OLD_DIR is the folder under the external storage root that older
 * versions wrote to; JALLARIX_DIR is the same folder under the app's own storage dir, where the data
 * migration copies it.
 */
public final class AppConfig {
    public static final String JALLARIX_OLD_DIR = "JallaRix";
    public static final String JALLARIX_DIR = "JallaRix";

    private AppConfig() {
    }
}

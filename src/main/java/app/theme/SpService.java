/*
 * Preference-style contract in which each read and write takes a store name (spName) and a key,
 * and each read takes a fallback value. SpServiceDefaults supplies default-argument forms of
 * putBool and getBool driven by a bit mask: bit 1 replaces spName with "SP_DEFAULT", and for
 * getBool bit 4 forces defaultValue to false.
 */
package app.theme;

public interface SpService {
    /**
     * Implicitly static and final, so initialize runs once, when this interface is initialized,
     * and loads the companion class then.
     */
    boolean initialized = initialize();

    boolean getBool(String spName, String key, boolean defaultValue);

    int getInt2(String spName, String key, int defaultValue);

    void putBool(String spName, String key, boolean value);

    void putInt(String spName, String key, int value);

    final class SpServiceCompanion {
        public static final SpServiceCompanion INSTANCE = new SpServiceCompanion();
    }

    static boolean initialize() {
        // touches the companion so it is loaded together with the interface
        SpServiceCompanion companion = SpServiceCompanion.INSTANCE;
        return true;
    }

    final class SpServiceDefaults {

        /**
         * Example: mask 1 with spName "x" calls service.putBool("SP_DEFAULT", key, value), while
         * mask 0 passes "x" through. No other bit is read here.
         */
        public static void putBool(
                SpService service,
                String spName,
                String key,
                boolean value,
                int mask,
                Object superCall
        ) {
            // A non-null superCall always throws, so callers must pass null.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: putBool");
            } else {
                if ((mask & 1) != 0) {
                    spName = "SP_DEFAULT";
                }

                service.putBool(spName, key, value);
            }
        }

        public static boolean getBool(
                SpService service,
                String spName,
                String key,
                boolean defaultValue,
                int mask,
                Object superCall
        ) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBool");
            } else {
                if ((mask & 1) != 0) {
                    spName = "SP_DEFAULT";
                }
                // Example: mask 5 sets spName to "SP_DEFAULT" and defaultValue to false. Bit 2 is
                // never checked, so key always passes through unchanged.
                if ((mask & 4) != 0) {
                    defaultValue = false;
                }

                return service.getBool(spName, key, defaultValue);
            }
        }
    }
}

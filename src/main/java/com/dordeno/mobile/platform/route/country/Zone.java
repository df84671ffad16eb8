package com.dordeno.mobile.platform.route.country;

/**
 * The server zones of the route table, each with the name the route server uses for it.
 */
public enum Zone {
    ZONE_BIG_CHINA("hz"),
    ZONE_EAST_ASIA("asia1"),
    ZONE_AMERICAN("us"),
    ZONE_MIDDLE_EAST("meast");

    private final String value;

    Zone(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /** The zone of that name, or null for a name the app does not know. */
    public static Zone getZoneByStr(String value) {
        for (Zone zone : values()) {
            if (zone.value.equals(value)) {
                return zone;
            }
        }
        return null;
    }
}

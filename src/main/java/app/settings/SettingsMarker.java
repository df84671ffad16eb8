package app.settings;

/**
 * Empty marker interface with no members to implement.
 */
public interface SettingsMarker {
}

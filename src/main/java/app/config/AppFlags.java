package app.config;

/**
 * Build-wide switches read at their call sites.
 */
public final class AppFlags {
    // When on, AppPreferencesImpl keeps a key's previous value under "<key>_version1".
    public static boolean versionedKeysEnabled = false;

    // When on, analytics events are dropped instead of logged.
    public static boolean analyticsDisabled = false;

    private AppFlags() {
    }
}

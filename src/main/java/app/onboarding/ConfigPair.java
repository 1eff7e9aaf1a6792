/*
 * Holds a session value and permission launchers together; both fields are final and set only in
 * the constructor.
 */
package app.onboarding;

import app.permissions.PermissionLaunchers;

public final class ConfigPair {
    public final z2.h_2 session;
    public final PermissionLaunchers config;

    public ConfigPair(z2.h_2 session, PermissionLaunchers config) {
        this.session = session;
        this.config = config;
    }
}

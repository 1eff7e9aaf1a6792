/*
 * Gives access to the current session state and the loader configuration.
 */
package app.lifecycle.state;

import app.request.LoaderConfig;

public interface SessionProvider {
    SessionState getSessionState();
    LoaderConfig getLoaderConfig();
}

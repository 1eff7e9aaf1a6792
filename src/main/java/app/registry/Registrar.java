/*
 * Contract with a single method that accepts an ApiListener to register.
 */
package app.registry;

import listeners.ApiListener;

public interface Registrar {
    void register(ApiListener apiListener);
}

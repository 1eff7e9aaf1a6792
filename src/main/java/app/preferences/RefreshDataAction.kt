/*
 * A single suspending call on the injected sync source, uncaught.
 */
package app.preferences

import a0.Z2_2

class RefreshDataAction(private val syncSource: Z2_2) {
    suspend fun execute() {
        syncSource.c()
    }
}

// Stand-in for a monitoring SDK's tracking consent provider (the consent, its callbacks, the settings), which
// app.subscriptions.SharedHelper implements.
package app.tracking

import app.callbacks.ConsentCallback
import app.consent.ConsentState
import app.sdk.Settings

interface Tracker {
    fun getConsent(): ConsentState

    fun updateConsent()

    fun registerCallback(callback: ConsentCallback)

    fun unregisterCallback(callback: ConsentCallback)

    fun getSettings(): Settings?
}

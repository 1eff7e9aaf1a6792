// Stand-in for a monitoring SDK's tracking consent callback, which app.subscriptions.SharedHelper registers.
package app.callbacks

import app.consent.ConsentState

fun interface ConsentCallback {
    fun onConsentUpdated(previous: ConsentState, current: ConsentState)
}

// Stand-in for an SDK's start-up hook (initialized with the app's context), which
// app.subscriptions.BadgeSubscriptionHelper implements.
package startup

import android.content.Context

interface Initializer {
    fun initialize(context: Context)
}

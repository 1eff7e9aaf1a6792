// Stand-in for an SDK's start-up hook (set up with the app's context) that app.subscriptions.AttachmentsHelper implements.
package app.subscriptions

import android.content.Context

interface Initializer {
    fun setUp(context: Context?)
}

// Stand-in for the SDK start-up hooks (set up, or initialized, with the app's context) that the merged
// app.subscriptions helpers implement: AttachmentsHelper overrides setUp, SharedHelper initialize.
package app.subscriptions

import android.content.Context

interface Initializer {
    fun setUp(context: Context?) {}

    fun initialize(context: Context) {}
}

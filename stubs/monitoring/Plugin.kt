// Stand-in for a monitoring SDK's plugin, set up with the SDK core and the app's context, which
// app.subscriptions.BadgeSubscriptionHelper implements.
package monitoring

import android.content.Context
import app.sdk.SdkCore

interface Plugin {
    fun setup(sdkCore: SdkCore, context: Context)
}

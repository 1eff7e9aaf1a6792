// Stand-in for a monitoring SDK's feature, registered with the SDK core and the app's context, which
// app.subscriptions.AttachmentsHelper implements.
package app.reporting

import android.content.Context
import app.sdk.SdkCore

interface Reporter {
    fun onRegister(sdkCore: SdkCore, context: Context)
}

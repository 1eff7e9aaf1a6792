// Stand-in for Compose UI's AndroidCompositionLocals_androidKt under its minified members: `b` is LocalContext.
package compose.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext
import android.content.Context

object AndroidCompositionLocals {
    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext
}

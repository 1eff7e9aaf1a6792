// Stand-in for the device's API level (android.os.Build.VERSION.SDK_INT).
package app.platform

import android.os.Build

object VersionInfo {
    @JvmStatic
    val sdk: Int get() = Build.VERSION.SDK_INT
}

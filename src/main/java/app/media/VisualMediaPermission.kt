package app.media

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** How much of the device's photos and videos the app may read: all of them, the ones the user picked, or none. */
enum class VisualMediaPermission { FULL, PARTIAL, DENIED }

/**
 * The app's access to photos and videos now: from API 33 READ_MEDIA_IMAGES and READ_MEDIA_VIDEO give all of them and,
 * from API 34, READ_MEDIA_VISUAL_USER_SELECTED the ones picked; before API 33 READ_EXTERNAL_STORAGE gives all.
 */
fun visualMediaPermissionState(context: Context): VisualMediaPermission {
    fun granted(permission: String) = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            granted("android.permission.READ_MEDIA_IMAGES") && granted("android.permission.READ_MEDIA_VIDEO") -> VisualMediaPermission.FULL
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            granted("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") -> VisualMediaPermission.PARTIAL
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && granted("android.permission.READ_EXTERNAL_STORAGE") -> VisualMediaPermission.FULL
        else -> VisualMediaPermission.DENIED
    }
}

/*
 * Recomputes media-permission state each time the observed lifecycle resumes, writes it into a
 * produceState scope, and passes the new value to a callback. collectPermissionState registers it
 * with mode 0 and removes it on dispose through ActionInvoker kind 0.
 */
package app.attachments

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.ProduceStateScope
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.media.visualMediaPermissionState
import app.permissions.WebId
import kotlin.NoWhenBranchMatchedException

/**
 * Refreshes the produced permission state on every resume.
 * Mode 0 combines visual and audio access, any other mode reports visual access only.
 */
class MediaPermissionObserver(
    val permissionState: ProduceStateScope<Any?>,
    val context: Context,
    val onPermissionChanged: (Any?) -> Unit,
    val mode: Int
) : LifecycleEventObserver {
    /**
     * Events other than ON_RESUME are ignored in both modes.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> if (event == Lifecycle.Event.ON_RESUME) {
                val visualState = visualMediaPermissionState(context)
                // From API 33 audio access is the READ_MEDIA_AUDIO grant; below that, the
                // READ_EXTERNAL_STORAGE grant is checked instead.
                val audioPermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.READ_MEDIA_AUDIO"
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) == PackageManager.PERMISSION_GRANTED
                }

                // Maps the visual state by ordinal (0 full, 1 partial, 2 none), each paired with
                // the audio result. For example, ordinal 1 with audio granted gives
                // AUDIO_AND_PARTIAL_VISUAL. Any other ordinal throws.
                val currentPermissionState = when (visualState.ordinal) {
                    0 -> {
                        if (audioPermissionGranted) {
                            WebId.AUDIO_AND_FULL_VISUAL
                        } else {
                            WebId.FULL_VISUAL
                        }
                    }

                    1 -> {
                        if (audioPermissionGranted) {
                            WebId.AUDIO_AND_PARTIAL_VISUAL
                        } else {
                            WebId.PARTIAL_VISUAL
                        }
                    }

                    2 -> {
                        if (audioPermissionGranted) {
                            WebId.AUDIO
                        } else {
                            WebId.DENIED
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                permissionState.value = currentPermissionState
                // The callback receives the value that was just written to the scope.
                onPermissionChanged(permissionState.value)
            }

            else -> if (event == Lifecycle.Event.ON_RESUME) {
                val visualState = visualMediaPermissionState(context)
                // This mode stores the visual state as returned, not a WebId value.
                permissionState.value = visualState
                onPermissionChanged(permissionState.value)
            }
        }
    }
}

package app.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/** What a DisposableEffect leaves to be done when it leaves the composition, by [kind]: 7 releases the video player. */
class DisposeAction(private val target: Any, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            7 -> (target as ExoPlayer).release()
        }
    }
}

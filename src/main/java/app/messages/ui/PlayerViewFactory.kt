/*
 * Builds player-related Compose interop values from one ExoPlayer. Each call with a non-zero mode
 * creates a fresh PlayerView bound to the same player. The argument's type must match the mode, or
 * the cast throws ClassCastException.
 */
package app.messages.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.compose.DisposeAction

// Mode 0 gives the DisposableEffect result for the player; any other mode builds the PlayerView.
public class PlayerViewFactory(public val player: ExoPlayer, public val mode: Int) : (Any) -> Any {
    public override fun invoke(arg: Any): Any {
        when (mode) {
            0 -> {
                // The cast only checks the scope's type, and the scope is not read afterwards.
                arg as DisposableEffectScope
                return DisposeAction(player, 7)
            }
            else -> {
                val context = arg as Context
                val view = PlayerView(context)
                view.player = player
                return view
            }
        }
    }
}

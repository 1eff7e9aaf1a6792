package vi

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.messages.ui.PlayerViewFactory

/** The video player of the media player page ([d]), called from decompiled content with its composer. */
object d0_2 {
    /** The player of the video at [url], filling [modifier]'s space. */
    @JvmStatic
    fun d(url: String, modifier: Modifier?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { VideoPlayer(url, modifier ?: Modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** An ExoPlayer that plays [url] once ready, shown in a PlayerView ([PlayerViewFactory]) and released with the page. */
@Composable
private fun VideoPlayer(url: String, modifier: Modifier) {
    val context = LocalContext.current
    val player = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            playWhenReady = true
        }
    }
    DisposableEffect(player) { PlayerViewFactory(player, 0)(this) as DisposableEffectResult }
    AndroidView(factory = { PlayerViewFactory(player, 1)(it) as PlayerView }, modifier = modifier.fillMaxSize())
}

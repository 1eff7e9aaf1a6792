// Stand-in for Stream Compose's MediaPreviewActivity (Stream's SDK is not served): the page that plays a video or audio
// attachment from its URL under its title. Its content is the first commit's PreviewScreenContent (index 1: the screen
// in the chat theme), which lays out the screen and hands F the URL, the title and its two dismiss actions
// (PreviewDismissAction: on a playback error a toast and finish, on back finish). F draws the screen: a bar with a back
// button and the title, and the media playing in a VideoView whose error goes to onPlaybackError.
package io.getstream.chat.android.compose.ui.attachments.preview

import android.net.Uri
import android.os.Bundle
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.chat.attachments.PreviewScreenContent
import com.branelor.app.R

class MediaPreviewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(KEY_URL).orEmpty()
        val title = intent.getStringExtra(KEY_TITLE).orEmpty()
        f.e_2.a(this, m0.b_2(PreviewScreenContent(this, url, title, 1), true, -1557325093))
    }

    /** The preview screen: [url] playing under [title]; a playback error calls [onPlaybackError], back [onBack]. */
    fun F(modifier: Modifier, url: String, title: String, onPlaybackError: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) {
        val screen: @Composable () -> Unit = {
            Column(modifier) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = Color.White)
                    }
                    Text(title, color = Color.White)
                }
                AndroidView(
                    factory = { context ->
                        VideoView(context).apply {
                            setOnPreparedListener { it.start() }
                            setOnErrorListener { _, _, _ -> onPlaybackError(); true }
                            setVideoURI(Uri.parse(url))
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (screen as (Composer, Int) -> Unit)(composer, 0)
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"

        @JvmField
        val a0_3 = 0
    }
}

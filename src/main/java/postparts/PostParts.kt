package postparts

import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import models.StreamPostUi

/** The parts of a stream post around its content, in the form that decompiled code calls them. */
object PostPartsKt {
    /** The mark of a post in the stream's list: a plain badge. */
    @JvmStatic
    fun PostBadge(modifier: Modifier, composer: Composer, changed: Int) = compose(composer) { Badge(modifier) }

    /** The end of a post's details: its label, where it has one. */
    @JvmStatic
    fun PostFooter(post: StreamPostUi, modifier: Modifier, composer: Composer, changed: Int) = compose(composer) {
        post.label?.let { Text(it, modifier) }
    }

    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

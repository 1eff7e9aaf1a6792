package gallery

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.attachments.AttachmentsGroup
import kotlinx.collections.immutable.ImmutableList

/** A post's images in a row, in the form that decompiled code calls it: the announcements' [AttachmentsGroup]. */
object ImageCarouselKt {
    /** Each image (by url) drawn by [image]; a tap hands [onClick] the url and its index. */
    @JvmStatic
    fun ImageCarousel(
        urls: ImmutableList<String>, modifier: Modifier, onClick: Function2<Any?, Any?, Any?>, contentPadding: PaddingValues,
        image: @Composable (String) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            AttachmentsGroup(urls, modifier, { index, url -> onClick(url, index) }, image, contentPadding)
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

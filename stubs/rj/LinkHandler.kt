// Stand-in for a minified holder of the media pages' list items that the shrinker merged (the first commit's
// MediaScreenComposables draws them): a list's loading item and its error item, and the grid's (n0_2.h and n0_2.g).
package rj

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.branelor.app.R

object LinkHandler {
    /** A list's item while the list loads: a progress indicator across the row. */
    @JvmStatic
    fun LoadingItem(composer: Composer, changed: Int) = draw(composer) { Item(Modifier.fillMaxWidth().padding(16.dp)) { CircularProgressIndicator() } }

    /** A list's item where the list could not be loaded: the error's text. */
    @JvmStatic
    fun ErrorItem(composer: Composer, changed: Int) = draw(composer) { Item(Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(R.string.media_load_failed)) } }

    /** A grid's tile while the grid loads. */
    @JvmStatic
    fun LoadingGridItem(composer: Composer, changed: Int) = draw(composer) { Item(Modifier.aspectRatio(1f)) { CircularProgressIndicator() } }

    /** A grid's tile where the grid could not be loaded. */
    @JvmStatic
    fun ErrorGridItem(composer: Composer, changed: Int) = draw(composer) { Item(Modifier.aspectRatio(1f).padding(4.dp)) { Text(stringResource(R.string.media_load_failed)) } }

    @Composable
    private fun Item(modifier: Modifier, content: @Composable () -> Unit) = Box(modifier, contentAlignment = Alignment.Center) { content() }

    /** A composable lambda runs as a Function2 of the composer and its change flags. */
    private fun draw(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

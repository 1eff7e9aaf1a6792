// Stand-in for Compose's stringResource under a made-up name: `string` is stringResource(id), in the given composer;
// `formattedString` is stringResource(id, formatArgs).
package app.chat.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object ActionTarget {
    @JvmStatic
    fun string(composer: Composer, id: Int): String {
        var value = ""
        val content: @Composable () -> Unit = { value = stringResource(id) }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
        return value
    }

    @JvmStatic
    fun formattedString(id: Int, formatArgs: Array<Any>, composer: Composer): String {
        var value = ""
        val content: @Composable () -> Unit = { value = stringResource(id, *formatArgs) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
        return value
    }
}

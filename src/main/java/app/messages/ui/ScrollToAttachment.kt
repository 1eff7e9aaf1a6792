/*
 * Jumps a pager straight to the page stored on an attachment, with no animation. A null attachment
 * yields a null position, which goes through orZero before scrollToPage.
 */
package app.messages.ui

import androidx.compose.foundation.pager.PagerState
import app.util.orZero
import com.branelor.global.messages.ui.models.BranelorAttachment
import kotlinx.coroutines.CoroutineScope

public class ScrollToAttachment(
    private val listState: PagerState,
    private val attachment: BranelorAttachment?
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope): Unit {
        val position: Int = attachment?.position.orZero()

        listState.scrollToPage(position)
    }
}

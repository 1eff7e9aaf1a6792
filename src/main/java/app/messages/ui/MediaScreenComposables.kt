package app.messages.ui

import a0.V3_2
import compose.runtime.k_2
import compose.runtime.o_2
import rj.LinkHandler

import com.google.crypto.tink.shaded.protobuf.n0_2

/**
 * Content of the media screen's list items and buttons; [variant] selects which content is drawn.
 */
class MediaScreenComposables(private val variant: Int) : (Any, k_2, Int) -> Unit {
    override fun invoke(scope: Any, composer: k_2, changed: Int) {
        // Nothing changed and the composer may skip: leave the group as it is
        if ((changed and 0x11) == 16 && (composer as o_2).A()) {
            (composer as o_2).T()
            return
        }
        // Each value matches one instance declared below; any variant above 3 draws the same as 4.
        when (variant) {
            0 -> LinkHandler.LoadingItem(composer, 0)
            1 -> LinkHandler.ErrorItem(composer, 0)
            2 -> V3_2.b(
                "Toggle Fullscreen", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
            3 -> n0_2.h(composer, 0)
            else -> n0_2.g(composer, 0)
        }
    }
}

/**
 * One shared instance per variant is enough, since variant is the only state these hold.
 */
val loadingListItem = MediaScreenComposables(0)

val errorListItem = MediaScreenComposables(1)

val toggleFullscreenButtonContent = MediaScreenComposables(2)

val loadingGridItem = MediaScreenComposables(3)

val errorGridItem = MediaScreenComposables(4)

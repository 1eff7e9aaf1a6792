package app.messages.ui

import J.m_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.DefaultListItem
import com.google.crypto.tink.shaded.protobuf.n0_2

// Item content lambdas passed to `items`; the index is not used.
object LazyItemsContent {
    /**
     * The receiver and index are ignored, so every item renders the same DefaultListItem.
     */
    val listItem: @Composable LazyItemScope.(Int) -> Unit = { DefaultListItem() }

    val scopedItem: @Composable m_2.(Int) -> Unit = { n0_2.i() }
}

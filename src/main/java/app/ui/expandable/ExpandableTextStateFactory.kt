/*
 * Remembers an ExpandableTextState for each text across recompositions.
 */
package app.ui.expandable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import app.ui.text.ExpandableTextState

/**
 * Keyed on text only, so a later expanded value or callback is ignored until the text changes and
 * the state is rebuilt.
 */
object ExpandableTextStateFactory {
    /** The state of [text], kept while the text stays the same. */
    @Composable
    fun rememberState(text: String, expanded: Boolean, onExpandedChange: (Boolean) -> Unit): ExpandableTextState =
        remember(text) { ExpandableTextState(mutableStateOf(AnnotatedString(text)), mutableStateOf(expanded), onExpandedChange) }
}

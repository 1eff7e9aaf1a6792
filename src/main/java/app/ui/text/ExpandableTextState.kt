package app.ui.text

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString

/** A text that can be shown in full or cut short: the [content] shown and whether it is [expanded]. */
class ExpandableTextState(val content: State<AnnotatedString>, val expanded: State<Boolean>, val onExpandedChange: (Boolean) -> Unit)

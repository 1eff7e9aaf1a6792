package html

import androidx.compose.ui.text.AnnotatedString

/** An HTML text parsed once into the styled text that is drawn. */
class HtmlTextState(val annotatedString: AnnotatedString)

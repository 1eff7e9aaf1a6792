package app.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** A list item's label: its text as it is. */
@Composable
fun ItemLabel(text: String) {
    Text(text)
}

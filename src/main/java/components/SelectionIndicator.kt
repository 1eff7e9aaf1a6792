package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A row's selection mark: a [shape] filled with [selectedColor] when [selected], else with [unselectedColor]. */
@Composable
fun SelectionIndicator(shape: Shape, selectedColor: Color, unselectedColor: Color, selected: Boolean) {
    Box(Modifier.size(20.dp).background(if (selected) selectedColor else unselectedColor, shape))
}

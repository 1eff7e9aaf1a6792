// Stand-in for Compose's TextAlign (a value class) under its minified name, boxed: its value (1 Left, 2 Right,
// 3 Center, 4 Justify, 5 Start, 6 End); `textAlign` is the real one.
package m1

import androidx.compose.ui.text.style.TextAlign

class m_2(val value: Int) {
    val textAlign: TextAlign get() = TextAlign.values()[value - 1]
}

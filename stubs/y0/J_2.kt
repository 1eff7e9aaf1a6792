// Stand-in for Compose's Shape under its minified name: the shape type decompiled code holds (a real Shape).
package y0

import androidx.compose.ui.graphics.Shape

interface J_2 : Shape

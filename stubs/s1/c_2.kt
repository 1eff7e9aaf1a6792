// Stand-in for Compose's Density (androidx.compose.ui.unit) under its minified name: the real density it wraps.
package s1

import androidx.compose.ui.unit.Density

class c_2(density: Density) : Density by density

// Stand-in for androidx.navigation.fragment.compose.LocalFragment (navigation-fragment-compose is not served by Maven
// Central here): the fragment that hosts the composable destination.
package androidx.navigation.fragment.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment

val LocalFragment = staticCompositionLocalOf<Fragment> { error("No Fragment hosts this composition") }

// Stand-in for androidx.navigation.fragment.compose.ComposableNavHostFragment (navigation-fragment-compose is not
// served by Maven Central here): a NavHostFragment that hosts the graph set on its controller.
package androidx.navigation.fragment.compose

import androidx.navigation.fragment.NavHostFragment

open class ComposableNavHostFragment : NavHostFragment()

// Stand-in for androidx.navigation.fragment.compose.ComposableNavHostFragment (navigation-fragment-compose is not
// served by Maven Central here): a NavHostFragment that hosts the graph set on its controller.
// The code names its transition animations by numeric ids of type 0x01 (0x7f01001d...), which Debian's aapt keeps for
// attr (it cannot pin another type there), so those ids are attrs here: the host's fragment navigator leaves out a
// transition animation that is not an anim or animator resource, rather than fail to load it.
package androidx.navigation.fragment.compose

import android.view.View
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

open class ComposableNavHostFragment : NavHostFragment() {
    @Deprecated("As in NavHostFragment")
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        val containerId = if (id != 0 && id != View.NO_ID) id else androidx.navigation.fragment.R.id.nav_host_fragment_container
        return LoadableAnimationsNavigator(this, containerId)
    }

    @Navigator.Name("fragment")
    private class LoadableAnimationsNavigator(private val host: ComposableNavHostFragment, containerId: Int) :
        FragmentNavigator(host.requireContext(), host.childFragmentManager, containerId) {
        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
            super.navigate(entries, navOptions?.let(host::withLoadableAnimations), navigatorExtras)
    }

    private fun withLoadableAnimations(options: NavOptions): NavOptions {
        fun loadable(anim: Int) =
            if (anim > 0 && resources.getResourceTypeName(anim) !in setOf("anim", "animator")) -1 else anim
        return NavOptions.Builder().setLaunchSingleTop(options.shouldLaunchSingleTop())
            .setRestoreState(options.shouldRestoreState())
            .setPopUpTo(options.popUpToId, options.isPopUpToInclusive(), options.shouldPopUpToSaveState())
            .setEnterAnim(loadable(options.enterAnim)).setExitAnim(loadable(options.exitAnim))
            .setPopEnterAnim(loadable(options.popEnterAnim)).setPopExitAnim(loadable(options.popExitAnim))
            .build()
    }
}

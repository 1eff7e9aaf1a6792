// Stand-in for androidx.navigation.fragment.compose.ComposableFragment (navigation-fragment-compose is not served by
// Maven Central here): a fragment destination that shows the composable function its argument [COMPOSABLE_NAME]
// names ("package.FileKt$Function", as ComposableNavHostFragment's graphs name them), with LocalFragment set to it.
package androidx.navigation.fragment.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.reflect.getDeclaredComposableMethod
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class ComposableFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val name = requireArguments().getString(COMPOSABLE_NAME)!!
        val method = Class.forName(name.substringBefore('$')).getDeclaredComposableMethod(name.substringAfter('$'))
        return ComposeView(requireContext()).apply {
            setContent {
                CompositionLocalProvider(LocalFragment provides this@ComposableFragment) { method.invoke(currentComposer, null) }
            }
        }
    }

    companion object {
        const val COMPOSABLE_NAME = "composableName"
    }
}

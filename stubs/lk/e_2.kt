// Stand-in for fragment-compose's content(fragment, composable) (not on the class path here) under its minified name:
// a ComposeView on the fragment's context that shows the composable and is disposed with the fragment's view.
package lk

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

object e_2 {
    @JvmStatic
    fun h(fragment: Fragment, content: ComposableLambda): ComposeView =
        ComposeView(fragment.requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { content.invoke(currentComposer, 0) }
        }
}

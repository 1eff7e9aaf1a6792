// Stand-in for compose ui-viewbinding's AndroidViewBinding (not served by Maven Central here): it inflates the
// binding into a frame inside an AndroidView and runs update with the binding on each recomposition.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <T : Any> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply { tag = factory(LayoutInflater.from(context), this, true) }
        },
        modifier = modifier,
        update = { frame ->
            @Suppress("UNCHECKED_CAST")
            (frame.tag as T).update()
        }
    )
}

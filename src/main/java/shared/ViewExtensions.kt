package shared

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Shows the view when [visible], else hides it (gone). */
fun View.toggleVisible(visible: Boolean = false) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Hands each change of the search text to [onChange] until [lifecycle] is destroyed. */
fun SearchView.changes(lifecycle: Lifecycle, onChange: (String) -> Unit) {
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?) = false

        override fun onQueryTextChange(newText: String?): Boolean {
            onChange(newText.orEmpty())
            return true
        }
    })
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = setOnQueryTextListener(null)
    })
}

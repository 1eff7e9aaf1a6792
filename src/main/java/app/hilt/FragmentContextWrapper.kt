package app.hilt

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * The context that a Hilt fragment hands out: its base context, with the fragment it belongs to, and a layout
 * inflater cloned onto this context (from [baseInflater] when one is given). The fragment is let go once it is
 * destroyed.
 */
class FragmentContextWrapper private constructor(
    base: Context,
    fragment: Fragment,
    private val baseInflater: LayoutInflater?,
) : ContextWrapper(base) {
    var fragment: Fragment? = fragment
        private set
    private var inflater: LayoutInflater? = null

    constructor(base: Context, fragment: Fragment) : this(base, fragment, null)

    constructor(inflater: LayoutInflater, fragment: Fragment) : this(inflater.context, fragment, inflater)

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.fragment = null
                inflater = null
            }
        })
    }

    override fun getSystemService(name: String): Any? {
        if (LAYOUT_INFLATER_SERVICE != name) return baseContext.getSystemService(name)
        return inflater ?: (baseInflater ?: LayoutInflater.from(baseContext)).cloneInContext(this).also { inflater = it }
    }
}

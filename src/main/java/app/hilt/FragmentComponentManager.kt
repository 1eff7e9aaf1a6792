package app.hilt

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import app.components.GeneratedComponentHolder

/**
 * Holds a fragment's component and creates it lazily on first access, on top of the component of the activity that
 * the fragment is attached to.
 */
class FragmentComponentManager(private val fragment: Fragment) : GeneratedComponentHolder {

    /** What the activity's component gives to build a fragment component on it. */
    interface FragmentComponentBuilderEntryPoint {
        fun fragmentComponent(fragment: Fragment): Any
    }

    @Volatile
    private var component: Any? = null
    private val lock = Any()

    override fun generatedComponent(): Any {
        // Double-checked on a volatile field, so at most one component exists per manager.
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = createComponent()
                }
            }
        }
        return component!!
    }

    private fun createComponent(): Any {
        val host = checkNotNull(fragment.host) { "Hilt Fragments must be attached before creating the component." }
        check(host is GeneratedComponentHolder) {
            "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: ${host.javaClass}"
        }
        return (host.generatedComponent() as FragmentComponentBuilderEntryPoint).fragmentComponent(fragment)
    }

    companion object {
        /** The activity that [context] wraps, or null when it wraps none. */
        @JvmStatic
        fun findActivity(context: Context): Activity? {
            var current = context
            while (current is ContextWrapper && current !is Activity) {
                current = current.baseContext ?: return null
            }
            return current as? Activity
        }
    }
}

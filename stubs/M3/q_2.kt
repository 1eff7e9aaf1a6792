// Stand-in for androidx.navigation.NavController under its minified name (M3.q_2): the real class, and the minified
// members that app.preferences.ClickActionHandler calls, each handing on to the real member. The controller's
// implementation object (`b`) and the graph's (`G`) are the controller and the graph themselves here.
package M3

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

typealias q_2 = androidx.navigation.NavController

/** navigate(resId, args, navOptions, navigatorExtras). */
fun q_2.b(resId: Int, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
    navigate(resId, args, navOptions, navigatorExtras)

/** popBackStack(). */
fun q_2.f(): Boolean = popBackStack()

/** The controller's implementation: its graph (`g()`) and navigator provider (`r`). */
val q_2.b: q_2 get() = this
fun q_2.g(): NavGraph = graph
val q_2.r: NavigatorProvider get() = navigatorProvider
val NavGraph.G: NavGraph get() = this

/** The graph's start destination id. */
val NavGraph.A: Int get() = startDestinationId

val q_2.a_4: Context get() = context

/** The controller's own back callback (`onBackPressedCallback`): its enabled flag and enabled-changed listener. */
val q_2.f: BackCallback get() = BackCallback(field(this, "onBackPressedCallback") as OnBackPressedCallback)

/** enableOnBackPressedCallback. */
val q_2.g: Boolean get() = field(this, "enableOnBackPressedCallback") as Boolean

/** The number of destinations on the back stack (getDestinationCountOnBackStack). */
fun q_2.a(): Int = q_2::class.java.getDeclaredMethod("getDestinationCountOnBackStack").let {
    it.isAccessible = true
    it.invoke(this) as Int
}

class BackCallback(private val callback: OnBackPressedCallback) {
    var a: Boolean
        get() = callback.isEnabled
        set(value) { callback.isEnabled = value }
    val c: Any? get() = field(callback, "enabledChangedCallback")
}

private fun field(owner: Any, name: String): Any? {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        runCatching { return type.getDeclaredField(name).apply { isAccessible = true }.get(owner) }
        type = type.superclass
    }
    error("no field $name")
}

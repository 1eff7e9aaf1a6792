package flagdelegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A number kept in the local flags under [key]: read with [get] ([default] when unset), written with [set]. */
class LocalFlagDelegate(
    private val get: (String, Int) -> Int,
    private val key: String,
    private val default: Int,
    private val set: (String, Int) -> Unit,
) : ReadWriteProperty<Any?, Int> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int = get(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) = set(key, value)
}

package observers

import androidx.lifecycle.Observer

/** A live data's observer that hands each value to [function]; the code makes it only as kind 8. */
class FunctionObserver(val kind: Int, val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}

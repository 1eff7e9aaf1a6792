// Stand-in for a merged class under its minified name, in the case that app.adapter.MultiTypeHolder makes (3):
// WorkManager's Data.Builder (h puts a value under its key, d builds the data).
package B2

import androidx.work.Data

class e_2(@JvmField val kind: Int) {
    private val builder = Data.Builder()

    fun h(value: Any?, key: String) {
        builder.put(key, value)
    }

    fun d(): Data = builder.build()
}

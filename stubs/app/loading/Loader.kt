// Stand-in for the image loader's bitmap store (a bitmap kept by its key, the store emptied), which
// app.subscriptions.SharedHelper implements.
package app.loading

import android.graphics.Bitmap
import app.cache.Key

interface Loader {
    fun store(key: Key?, bitmap: Bitmap?)

    fun reset()
}

// Stand-in for lifecycle-viewmodel's ViewModelStoreOwner under its minified name: k() is its viewModelStore.
package y2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

interface r0_2 : ViewModelStoreOwner {
    fun k(): ViewModelStore = viewModelStore
}

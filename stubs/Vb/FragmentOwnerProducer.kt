// Stand-in for fragment-ktx's viewModels() owner producers, merged under a minified name: kind 2 gives the fragment
// itself (the default ownerProducer; the media pages' 6, 8, 10 and 12 likewise), kind 3 (7, 9, 11, 13) the owner that
// the producer it wraps gives.
package Vb

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerProducer(private val receiver: Any, private val kind: Int) : () -> ViewModelStoreOwner {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        2, 6, 8, 10, 12 -> receiver as Fragment
        else -> (receiver as () -> ViewModelStoreOwner)()
    }
}

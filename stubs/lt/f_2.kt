// Stand-in for fragment-ktx's createViewModelLazy under its minified name: g() is the fragment's lazy view model
// (its store, creation extras and factory from the given producers), the real ViewModelLazy through Lq.c_2.
package lt

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

object f_2 {
    @JvmStatic
    fun <VM : ViewModel> g(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any?,
        extrasProducer: () -> Any?,
        factoryProducer: () -> ViewModelProvider.Factory,
    ): Lazy<VM> = Lq.c_2(viewModelClass, storeProducer, factoryProducer, extrasProducer)
}

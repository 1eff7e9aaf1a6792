// Stand-in for androidx.lifecycle's ViewModelLazy under its minified name (the lazy view model of a fragment): the
// real ViewModelLazy, over producers that are merged lambdas (their values the store and the creation extras).
package Lq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class c_2<VM : ViewModel>(
    viewModelClass: KClass<VM>,
    storeProducer: () -> Any?,
    factoryProducer: () -> ViewModelProvider.Factory,
    extrasProducer: () -> Any?,
) : Lazy<VM> by ViewModelLazy(
    viewModelClass,
    { storeProducer() as ViewModelStore },
    factoryProducer,
    { extrasProducer() as CreationExtras },
)

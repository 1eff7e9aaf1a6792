/*
 * Pairs a ViewModel class with a lambda that builds it from CreationExtras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

public class ViewModelInitializer(
    public val clazz: KClass<*>,
    public val initializer: (extras: CreationExtras) -> ViewModel
)

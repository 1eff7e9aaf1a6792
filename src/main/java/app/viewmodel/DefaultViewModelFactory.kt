/*
 * A default factory whose overloads all lead to the class-based create, ignoring the creation
 * extras unless a subclass overrides the two-argument form.
 */
package app.viewmodel

import com.launchdarkly.sdk.android.G_2
import viewmodel.CreationExtras
import kotlin.reflect.KClass

open class DefaultViewModelFactory : AddingMembersState {
    @Suppress("UNCHECKED_CAST")
    override fun <T : CloseableViewModel> create(modelClass: Class<T>): T {
        return G_2.t(modelClass) as T
    }

    override fun <T : CloseableViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

    /**
     * This overload is final and goes through the overridable extras overload, so subclasses such
     * as ApplicationViewModelFactory still receive the extras.
     */
    final override fun <T : CloseableViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return create(modelClass.java, extras)
    }

    companion object {
        var defaultInstance: DefaultViewModelFactory? = null
    }
}

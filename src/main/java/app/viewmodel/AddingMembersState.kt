package app.viewmodel

import viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Creates view models of a given class: the factory that DefaultViewModelFactory and
 * ApplicationViewModelFactory implement.
 */
interface AddingMembersState {
    fun <T : CloseableViewModel> create(modelClass: Class<T>): T

    fun <T : CloseableViewModel> create(modelClass: Class<T>, extras: CreationExtras): T

    fun <T : CloseableViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T
}

// Stands for androidx.lifecycle.Lifecycle (addObserver/removeObserver) under the made-up name that
// app/viewmodel/ViewModelLaunchCoroutine.kt uses.
package app.viewmodel

typealias ViewModelOwner = androidx.lifecycle.Lifecycle

package app.viewmodel

import android.app.Application

/**
 * A view model that holds the Application; ApplicationViewModelFactory builds it through its
 * one-argument constructor.
 */
open class ApplicationViewModel(val application: Application) : CloseableViewModel()

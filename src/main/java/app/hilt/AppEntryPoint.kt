package app.hilt

/**
 * The entry point that the view-model factory resolves on the application's component; [app.di.AppComponent]
 * implements it.
 */
interface AppEntryPoint

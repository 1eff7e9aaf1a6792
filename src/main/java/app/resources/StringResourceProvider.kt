package app.resources

import android.content.Context

/** Gives view models the app's strings. */
class StringResourceProvider(val context: Context)

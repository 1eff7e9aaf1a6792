package app.subscriptions

import android.content.Context

/** The app's [context] for a page's resources, sharing and maps; [kind] is the role the page gives it. */
class ContextFactory(val context: Context, val kind: Int)

@file:JvmName("FeatureScope")

package app.rum.feature.scope

/** Runs the feature's pending work, when it has any, and hands a failure to onError. */
fun runOnFeature(feature: Any, onError: (Exception?) -> Unit) {
    try {
        (feature as? Runnable)?.run()
    } catch (e: Exception) {
        onError(e)
    }
}

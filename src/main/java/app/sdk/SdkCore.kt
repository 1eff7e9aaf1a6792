package app.sdk

import app.logging.Logger

/** One SDK instance: its name, its logger and the features registered with it, by name. */
class SdkCore(private val name: String, private val features: Map<String, Any> = emptyMap()) {

    private val logger = Logger(name)

    fun logger(): Logger = logger

    fun internalLogger(): Logger = logger

    /** The context that the views feature ("rum") publishes: its view type and the like. */
    @Suppress("UNCHECKED_CAST")
    fun featureContext(): Map<String, Any?> = features["rum"] as? Map<String, Any?> ?: emptyMap()

    fun getFeature(featureName: String): Any? = features[featureName]
}

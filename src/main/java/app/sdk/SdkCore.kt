package app.sdk

import app.logging.Logger

/** One SDK instance: its name, its logger and the features registered with it, by name. */
class SdkCore(private val name: String, private val features: Map<String, Any> = emptyMap()) {

    private val logger = Logger(name)

    fun logger(): Logger = logger

    fun getFeature(featureName: String): Any? = features[featureName]
}

@file:JvmName("FeatureResolver")

package app.rum.feature

import app.sdk.SdkCore

/** The RUM feature registered with sdkCore, or null when there is none. */
fun resolveFeature(sdkCore: SdkCore): Any? = sdkCore.getFeature("rum")

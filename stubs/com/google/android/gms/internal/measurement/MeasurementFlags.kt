// Stand-in for the measurement SDK's flags and their suppliers, as app.subscriptions.BadgeSubscriptionHelper reads them:
// each flag's read() gives its default (no server sets them here).
package com.google.android.gms.internal.measurement

class Flag(private val default: Any) {
    fun read(): Any = default
}

object MeasurementFlags {
    val stringFlag = Flag("")
    val longFlag = Flag(0L)
    val countFlag = Flag(0L)
}

object FeatureFlagValues {
    val booleanFlag = Flag(false)
}

class FeatureFlags

class FlagsSupplier {
    fun get(): MeasurementFlags = MeasurementFlags

    companion object {
        @JvmField
        val instance = FlagsSupplier()
    }
}

class FeatureFlagsSupplier {
    val delegate: Lazy<FeatureFlags> = lazy { FeatureFlags() }

    companion object {
        @JvmField
        val instance = FeatureFlagsSupplier()
    }
}

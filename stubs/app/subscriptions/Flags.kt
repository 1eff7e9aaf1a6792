// Stand-in for the measurement SDK's flags and the value supplier that app.subscriptions.BadgeSubscriptionHelper
// implements: FlagRegistry.all (the registered flags), the suppliers (each gives the flags, read each time) and the
// flags, each at its default (no server sets them here).
package app.subscriptions

interface ValueSupplier {
    val value: Any

    suspend fun loadItems()

    suspend fun fetchItems()
}

object FlagRegistry {
    @JvmStatic
    val all: List<Any> get() = listOf(
        com.google.android.gms.internal.measurement.MeasurementFlags,
        com.google.android.gms.internal.measurement.FeatureFlagValues,
    )
}

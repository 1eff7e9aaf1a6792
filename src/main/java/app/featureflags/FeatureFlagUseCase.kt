package app.featureflags

/** Whether one feature is enabled for the signed-in user. */
class FeatureFlagUseCase(private val enabled: suspend () -> Boolean) {
    suspend fun isEnabled(): Boolean = enabled()
}

package app.config

import app.mappers.toSettingsModel
import models.SettingsModel
import session.SessionApi

/** The school's mobile settings (the view model holds it as its getMobileSettingsUseCase); null when they can't be loaded. */
class GetSubscriptionsUseCase(private val api: SessionApi) {
    suspend operator fun invoke(): SettingsModel? = runCatching { api.mobileSettings().toSettingsModel() }.getOrNull()
}

/*
 * Turns each emitted locale into a LocaleChangeDetected event. The event reports whether the
 * emitted code differs from the static GetClassUseCase.defaultLocale code.
 */
package app.notifications.classannouncements

import app.languages.ClassResult
import app.locale.GetClassUseCase

internal class LocaleChangeEffect(
    private val defaultLocaleUseCase: GetClassUseCase,
    private val viewModel: ClassAnnouncementsViewModel
) : suspend (ClassResult) -> Unit {

    override suspend fun invoke(current: ClassResult) {
        val defaultLocale = GetClassUseCase.defaultLocale
        // Only the code fields are compared; for example, equal codes give false even if other
        // fields differ.
        val localeChanged = defaultLocale.code != current.code

        viewModel.dispatch(
            LocaleChangeDetected(localeChanged)
        )
    }
}

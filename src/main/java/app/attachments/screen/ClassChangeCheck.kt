/*
 * Reads the first emitted current locale, checks whether its code differs from
 * GetClassUseCase.defaultLocale's code, and sends that flag to the view model as a
 * QuickContactsLambda event.
 */
package app.attachments.screen

import app.locale.GetClassUseCase
import app.locale.GetCurrentLocaleUseCase
import kotlinx.coroutines.flow.first

class ClassChangeCheck(
    private val viewModel: AttachmentsViewModel,
    private val userUseCase: GetCurrentLocaleUseCase,
    private val classUseCase: GetClassUseCase,
) {
    suspend operator fun invoke() {
        viewModel.onEvent(
            QuickContactsLambda(userUseCase.currentLocale().first().code != GetClassUseCase.defaultLocale.code),
        )
    }
}

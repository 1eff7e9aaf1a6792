/*
 * Compares the current locale with the default one and emits a single Boolean.
 */
package app.calendar2

import app.usecases.GetClassUseCase
import app.usecases.GetCurrentLocaleUseCase
import kotlinx.coroutines.flow.FlowCollector

class LocaleChangeCollector(
    private val getCurrentLocale: GetCurrentLocaleUseCase,
    private val getDefaultLocale: GetClassUseCase
) {
    /**
     * Reads each `.value` once at call time and emits only once. Later locale changes do not emit
     * again.
     */
    suspend fun collect(collector: FlowCollector<Boolean>) {
        val selectedLocale = getCurrentLocale.execute().value
        val defaultLocale = getDefaultLocale.execute().value
        collector.emit(selectedLocale != defaultLocale)
    }
}

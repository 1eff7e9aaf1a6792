package Td

import Bu.j_2
import app.locale.GetClassUseCase
import app.locale.GetCurrentLocaleUseCase

/**
 * Emits whether the current value differs from the [GetClassUseCase] default.
 */
class TwoStepComparison(
	val repository: GetCurrentLocaleUseCase,
	val useCase: GetClassUseCase
) : suspend (j_2<Boolean>) -> Unit {
	/**
	 * Emits true once when the code from repository.execute() differs from
	 * GetClassUseCase.DEFAULT's code.
	 */
	override suspend fun invoke(collector: j_2<Boolean>) {
		val previousText = repository.execute().code
		val data = GetClassUseCase.DEFAULT
		collector.h(previousText != data.code)
	}
}

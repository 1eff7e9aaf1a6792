/*
 * Holds the collaborators for classwork paging, plus a replaceable paging source that starts null
 * and a filter that starts at FILTER_CREATED.
 */
package app.classwork.data

import app.classes.ClassesRepository
import if_.AppMappingUtils
import classwork.GetClassworkUseCase
import stream.ClassworkFilter

class ClassworkRepository(
    private val mapper: AppMappingUtils,
    private val getClassworkUseCase: GetClassworkUseCase,
    private val classesRepository: ClassesRepository,
) {
    internal var loader: ClassworkSource? = null
    internal var filter: ClassworkFilter = ClassworkFilter.FILTER_CREATED
}

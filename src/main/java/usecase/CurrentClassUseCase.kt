package usecase

import app.classes.ClassesRepository

/** The user's current class: the [repository]'s, as it changes. */
class CurrentClassUseCase(val repository: ClassesRepository)

package classdetail

/** Events of ClassDetailViewModel (the class switcher). */
sealed interface ClassDetailEvent

/** Intents of ClassSectionViewModel (the class page's sections). */
sealed class ClassDetailIntent

/** Shows the class switcher. */
data object OpenSwitcher : ClassDetailEvent

/** Hides the class switcher (and consumes its close request). */
data object CloseSwitcher : ClassDetailEvent

/** The class switcher was shown (tracked). */
data object TrackClassSwitcherShown : ClassDetailEvent

/** Shows or hides the search of the class page. */
data object ToggleSearch : ClassDetailIntent()

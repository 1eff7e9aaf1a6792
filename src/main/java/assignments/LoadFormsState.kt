package assignments

import com.branelor.forms.ui.models.FormItemUI
import kotlinx.coroutines.Job

/** The forms of the rooms forms page: the class's [forms], how their load stands, and the load running ([cancelHandle]). */
data class LoadFormsState(
    val forms: List<FormItemUI> = emptyList(),
    val loadState: Load = Load.Loaded,
    val cancelHandle: Job? = null,
) {
    /** A load of the forms: the first one from the backend, a pull to refresh, or none running. */
    sealed class Load {
        object LoadingFromBackEnd : Load()

        data class ForceRefresh(val showProgress: Boolean) : Load()

        object Loaded : Load()
    }
}

/** What the rooms forms page is told once: leave it, or a load failed (offline, or the backend refused it). */
sealed class LoadFormsEffect {
    object AssignmentViewed : LoadFormsEffect()

    object Offline : LoadFormsEffect()

    object ProcessError : LoadFormsEffect()
}

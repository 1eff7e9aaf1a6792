package app.compose.screens

import app.preferences.NavigateToHiddenAndArchivedThreadEvent
import app.preferences.StreamEvent
import app.preferences.TermsOfUseViewModel
import kotlin.coroutines.Continuation
import org.jsoup.Jsoup

/**
 * The consult page's handler of the loaded terms (case 14 of [SettingsUpdateLambda], moved here): the HTML without
 * the head's styles and without the body's c20 and c22 classes becomes the terms shown.
 */
class TermsOfUseUpdateLambda(private val viewModel: TermsOfUseViewModel) :
    Function3<StreamEvent, Function1<NavigateToHiddenAndArchivedThreadEvent, Unit>, Continuation<Unit>, Any?> {

    override fun invoke(
        event: StreamEvent,
        update: Function1<NavigateToHiddenAndArchivedThreadEvent, Unit>,
        continuation: Continuation<Unit>,
    ): Any? {
        // Any exception while processing the document falls back to storing event.html
        // untouched, so the terms are still set either way.
        try {
            val document = Jsoup.parse(event.html)
            document.head().select("style").remove()
            document.body().removeClass("c20")
            document.body().removeClass("c22")
            val value = viewModel.state.value
            val html = document.html()
            update.invoke(value.copy(termsContent = html))
        } catch (e: Exception) {
            Mv.c_2.a.e(e, "Failed to process terms of use HTML")
            val value = viewModel.state.value
            val html = event.html
            update.invoke(value.copy(termsContent = html))
        }
        return Unit
    }
}

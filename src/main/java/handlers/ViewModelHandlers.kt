package handlers

import app.flow.suspend.RoomsFeatureFlags
import app.mappers.getValueOrNull
import classdetail.ChangeCurrentClass
import classdetail.ChatRouteState
import classdetail.ClassDetailState
import classdetail.ClassDetailViewModel
import classdetail.ClassSectionViewModel
import classdetail.LoadOrganizationLogo
import classdetail.OnChangeSection
import classdetail.OnUserAndClassReceived
import domain.ClassRoom
import domain.ClassSection
import events.DefaultCloseAction
import model.ChatSession
import results.ChatIdHolder
import kotlin.coroutines.Continuation

/**
 * The class page's handlers, by [kind], for the view model they are given: ClassSectionViewModel's 23 (the class's name
 * and sections), 24 (the section chosen), 25 (the user and the current class handed on together) and 26 (the search
 * shown or hidden); ClassDetailViewModel's 27 (the switcher closed), 28 (the organization's logo) and 29 (the current
 * class's room). Each handler of an event gets the update that replaces the state.
 */
class ViewModelHandlers(private val viewModel: Any, completion: Continuation<*>?, private val kind: Int) :
    suspend (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?) {
        if (kind == 25) {
            val user = (first as ChatIdHolder<ChatSession>).getValueOrNull()
            return (viewModel as ClassSectionViewModel).dispatch(OnUserAndClassReceived(user, second as ClassRoom))
        }
        if (kind in 23..26) {
            val sectionViewModel = viewModel as ClassSectionViewModel
            val state = sectionViewModel.state.value
            val update = second as (ClassDetailState) -> Unit
            when (kind) {
                23 -> {
                    val sections = sections(sectionViewModel.flagManager)
                    update(
                        state.copy(
                            currentClassName = (first as OnUserAndClassReceived).roomsClass.name,
                            sections = sections,
                            tabSection = state.tabSection.takeIf { it in sections } ?: ClassSection.STREAMS,
                        )
                    )
                }
                24 -> update(state.copy(tabSection = (first as OnChangeSection).section))
                else -> update(state.copy(isSearchVisible = !state.isSearchVisible))
            }
            return
        }
        val state = (viewModel as ClassDetailViewModel).readState
        val update = second as (ChatRouteState) -> Unit
        when (kind) {
            27 -> update(state.copy(isSwitcherVisible = false, closeAction = DefaultCloseAction))
            28 -> update(state.copy(organizationLogo = (first as LoadOrganizationLogo).url))
            else -> update(state.copy(currentRoomId = (first as ChangeCurrentClass).classRoom.roomId))
        }
    }

    /** The stream always; classwork until assignments are retired, forms and behavior where their flags enable them. */
    private fun sections(flags: RoomsFeatureFlags): List<ClassSection> = listOfNotNull(
        ClassSection.STREAMS,
        ClassSection.CLASSWORK.takeUnless { flags.isRoomsSunsetAssignmentsEnabled },
        ClassSection.FORMS.takeIf { flags.isRoomsFormsSectionEnabled },
        ClassSection.BEHAVIOR.takeIf { flags.isRoomsBehaviorSectionEnabled },
    )
}

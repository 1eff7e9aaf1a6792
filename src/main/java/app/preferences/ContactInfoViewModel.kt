package app.preferences

import analytics.AmplitudeTracker
import app.shared.SearchStaffMembersUseCase
import state.ActionState
import usecase.UseCase
import viewmodel.BaseViewModel

class ContactInfoViewModel(
    private val analytics: AmplitudeTracker,
    val saveNotificationsPreferencesUseCase: UseCase,
    private val verifyContactUserInfoUseCase: UseCase,
    private val updateRoomsUserPhoneNumberUseCase: SearchStaffMembersUseCase
  ): BaseViewModel<VerifyState, ContactInfoEvents>(){

  init {
    register(VerifyContactInfo::class.java,::onVerifyContact)
    register(PhoneNumberEntered::class.java,::onPhoneNumberEntered)
    register(CodeEntered::class.java,::onCodeEntered)
    register(ItemCountChange::class.java,::onChangeItemCount)
    register(OnAddNewPhoneNumber::class.java, ::onAddNewPhoneNumber)
    register(ToggleChange::class.java, ::onToggleChange)
    register(ClearSelectionChange::class.java, ::onClearSelectionChange)
    register(SectionChange::class.java, ::onSectionChange)
    register(ReorderChange::class.java, ::onReorderChange)
    register(FocusChange::class.java, ::onFocusChange)
    register(PageSizeChange::class.java, ::onPageSizeChange)
    register(ClearErrorEvent::class.java, ::onClearError)
    register(ClearSuccessEvent::class.java, ::onClearSuccess)
    register(ResetVerifyState::class.java, ::onResetVerifyState)

  }


  override fun initialState(): VerifyState {
    // six empty entries
    val slots = (1..6).map { null }
    // The three booleans start false, both ActionState values start at INITIAL, and the selected
    // type starts at MESSAGES.
    return VerifyState(slots, "", null, VerificationStatus.UNKNOWN, null, false, false, false, null,
      ActionState.INITIAL, ActionState.INITIAL, NotificationsType.MESSAGES)
  }
}

/*
 * Immutable snapshot of the contact search screen: the query, selection lists, active filter,
 * thread and composer state, feature flags and click handlers. hashCode and toString are written
 * out by hand so they also cover a showGroupLimitMembersWarning value that is fixed at false and
 * has no constructor property.
 */
package app.messages.contacts

import com.branelor.global.messages.provider.domain.models.ContactFilter as ContactsFilter
import app.messages.handlers.ClickHandler
import app.messages.handlers.NavigateHandler
import java.util.Locale

/**
 * equals is the generated data-class one over the constructor properties; the fixed false adds the
 * same term to every hash, so equal states still share a hash code.
 */
data class SearchContactsState(
   val isMultiSelectingUsers: Boolean,
   val isStaff: Boolean,
   val searchQuery: String,
   val locale: Locale,
   val contentState: UiStateProvider,
   val onSendMessage: ClickHandler,
   val goBack: NavigateHandler,
   val groupMessageContactList: List<SelectableContactEntityItem>,
   val multiSelectedUsers: List<SelectableContactEntityItem>,
   val currentlySelectedFilter: ContactsFilter,
   val messageThreadState: MessageThreadState,
   val showGroupNameField: Boolean,
   val groupMessageName: String,
   val messageComposerState: MessageComposerState,
   val totalItems: Int,
   @JvmField val isContactChipsExpanded: Boolean,
   val isAddingMembersThreadInfo: Boolean,
   val addMembersClick: ClickHandler,
   val showTabs: Boolean,
   val sendSearchEvent: Boolean,
   val contactHeaderString: Int,
   val isUserMetaDataEnabled: Boolean,
   val infoClick: ClickHandler,
   val isOfficeHoursEnabled: Boolean
) {
   /**
    * Folds each field into result with the usual multiply-by-31 step, in constructor order except
    * for the constant second slot, and Int overflow simply wraps. Example with
    * isMultiSelectingUsers true on the JVM: 1231, then 1231 * 31 + 1237 for false gives 39398, and
    * so on.
    */
   override fun hashCode(): Int {
      var result = isMultiSelectingUsers.hashCode()
      // showGroupLimitMembersWarning is always false but still counts toward the hash
      result = result * 31 + false.hashCode()
      result = result * 31 + isStaff.hashCode()
      result = result * 31 + searchQuery.hashCode()
      result = result * 31 + locale.hashCode()
      result = result * 31 + contentState.hashCode()
      // Handler fields take part, so two states with identical data hash differently whenever
      // their handler objects do.
      result = result * 31 + onSendMessage.hashCode()
      result = result * 31 + goBack.hashCode()
      result = result * 31 + groupMessageContactList.hashCode()
      result = result * 31 + multiSelectedUsers.hashCode()
      result = result * 31 + currentlySelectedFilter.hashCode()
      result = result * 31 + messageThreadState.hashCode()
      result = result * 31 + showGroupNameField.hashCode()
      result = result * 31 + groupMessageName.hashCode()
      result = result * 31 + messageComposerState.hashCode()
      result = result * 31 + totalItems.hashCode()
      result = result * 31 + isContactChipsExpanded.hashCode()
      result = result * 31 + isAddingMembersThreadInfo.hashCode()
      result = result * 31 + addMembersClick.hashCode()
      result = result * 31 + showTabs.hashCode()
      result = result * 31 + sendSearchEvent.hashCode()
      result = result * 31 + contactHeaderString.hashCode()
      result = result * 31 + isUserMetaDataEnabled.hashCode()
      result = result * 31 + infoClick.hashCode()
      result = result * 31 + isOfficeHoursEnabled.hashCode()
      return result
   }

   /**
    * Prints showGroupLimitMembersWarning=false between isMultiSelectingUsers and isStaff, the same
    * slot it takes in the hash; every other property appears in constructor order.
    */
   override fun toString(): String {
      return "SearchContactsState(isMultiSelectingUsers=${isMultiSelectingUsers}, showGroupLimitMembersWarning=false, isStaff=${isStaff}, searchQuery=${searchQuery}, locale=${locale}, contentState=${contentState}, onSendMessage=${onSendMessage}, goBack=${goBack}, groupMessageContactList=${groupMessageContactList}, multiSelectedUsers=${multiSelectedUsers}, currentlySelectedFilter=${currentlySelectedFilter}, messageThreadState=${messageThreadState}, showGroupNameField=${showGroupNameField}, groupMessageName=${groupMessageName}, messageComposerState=${messageComposerState}, totalItems=${totalItems}, isContactChipsExpanded=${isContactChipsExpanded}, isAddingMembersThreadInfo=${isAddingMembersThreadInfo}, addMembersClick=${addMembersClick}, showTabs=${showTabs}, sendSearchEvent=${sendSearchEvent}, contactHeaderString=${contactHeaderString}, isUserMetaDataEnabled=${isUserMetaDataEnabled}, infoClick=${infoClick}, isOfficeHoursEnabled=${isOfficeHoursEnabled})"
   }
}

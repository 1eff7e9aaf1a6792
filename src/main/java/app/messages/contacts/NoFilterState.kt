package app.messages.contacts

import app.assignment.presenter.GuardianItems
import flow.FlowArray

data class NoFilterState(val items: GuardianItems) : UiStateProvider<FlowArray> {
   override fun getState(): FlowArray {
      return items
   }

   /**
    * Prints as NoFilter(...) rather than the default data class name.
    */
   override fun toString(): String {
      return "NoFilter(items=${items})"
   }
}

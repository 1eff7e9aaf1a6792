package app.messages.contacts

import app.assignment.presenter.GuardianItems
import flow.FlowArray

data class GuardiansState(val items: GuardianItems) : UiStateProvider<FlowArray> {
   override fun getState(): FlowArray {
      return items
   }

   /**
    * Prints as Guardians(...) rather than the default data class name.
    */
   override fun toString(): String {
      return "Guardians(items=${items})"
   }
}

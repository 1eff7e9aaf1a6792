/*
 * Content state used when no filter applies; getState returns the items as given and toString
 * labels them NoFilter.
 */
package app.messages.contacts

import Bu.i_2 as GuardianItems
import Bu.i_2 as FlowArray

data class NoFilterState(val items: GuardianItems) : UiStateProvider {
   override fun getState(): FlowArray {
      return items
   }

   override fun toString(): String {
      return "NoFilter(items=${items})"
   }
}

/*
 * Content state for guardians whose getState returns its items unchanged; toString prints them
 * under the Guardians label.
 */
package app.messages.contacts

import Bu.i_2 as GuardianItems
import Bu.i_2 as FlowArray

data class GuardiansState(val items: GuardianItems) : UiStateProvider {
   override fun getState(): FlowArray {
      return items
   }

   override fun toString(): String {
      return "Guardians(items=${items})"
   }
}

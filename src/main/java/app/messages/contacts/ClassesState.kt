/*
 * Content state for the classes filter: it keeps the class selection and the items, but getState
 * hands back only the items.
 */
package app.messages.contacts

import Bu.i_2 as FlowArray
import Bu.i_2 as SelectableItemFlow

data class ClassesState(val classes: SelectableItemFlow, val items: FlowArray) : UiStateProvider {
   override fun getState(): FlowArray {
      return items
   }

   override fun toString(): String {
      return "Classes(classes=${classes}, items=${items})"
   }
}

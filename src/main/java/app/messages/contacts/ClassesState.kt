package app.messages.contacts

import flow.FlowArray
import flow.SelectableItemFlow

data class ClassesState(val classes: SelectableItemFlow, val items: FlowArray) : UiStateProvider<FlowArray> {
   /**
    * Only items is exposed as state; the classes selection is left out.
    */
   override fun getState(): FlowArray {
      return items
   }

   override fun toString(): String {
      return "Classes(classes=${classes}, items=${items})"
   }
}

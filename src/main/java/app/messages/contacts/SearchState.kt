/*
 * Content state for search results; getState returns the matched items directly.
 */
package app.messages.contacts

import Bu.i_2 as FlowArray

data class SearchState(val items: FlowArray) : UiStateProvider {
   override fun getState(): FlowArray {
      return items
   }

   override fun toString(): String {
      return "Search(items=${items})"
   }
}

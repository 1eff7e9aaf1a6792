// Stand-ins for the media state's callback defaults under made-up names (the first commit's SelectorSuspendLambda
// resets the state's go-back and item-click callbacks to them): the same do-nothing callbacks that the view model's
// initial state holds, app.messages.model's InitialTitle and InitialSubtitle.
package filters

import F9.BackClickHandler
import F9.ItemClickHandler
import app.messages.model.InitialSubtitle
import app.messages.model.InitialTitle

/** The item-click callbacks' default. */
object MessageFilter {
    @JvmField
    val DEFAULT: ItemClickHandler = InitialSubtitle
}

/** The go-back callback's default. */
object MessageSort {
    @JvmField
    val DEFAULT: BackClickHandler = InitialTitle
}

/** The go-back callback's default, as SelectorSuspendLambda's case 2 names it. */
object MessageOrder {
    @JvmField
    val DEFAULT: BackClickHandler = InitialTitle
}

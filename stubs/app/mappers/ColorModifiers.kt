// Stand-in for the monitoring SDK's context of its views feature, read from the SDK core's feature context, as
// app.subscriptions.TaskRunnable reads it (only the view type).
package app.mappers

import app.state.ViewType

class ColorModifiers(val viewType: ViewType) {
    companion object {
        @JvmStatic
        fun forProcess(context: Map<String, Any?>): ColorModifiers =
            ColorModifiers(context["view_type"] as? ViewType ?: ViewType.NONE)
    }
}

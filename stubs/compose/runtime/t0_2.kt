// Stand-in for Compose's recompose scope under a made-up name, as e0.o_2.t() (endRestartGroup) hands it out: setting
// `d` (the restart lambda) hands it on to the real scope's updateScope, with the minified composer.
package compose.runtime

import androidx.compose.runtime.ScopeUpdateScope

class t0_2(private val scope: ScopeUpdateScope) {
    var d: Function2<*, *, *>? = null
        set(value) {
            field = value
            @Suppress("UNCHECKED_CAST")
            val block = value as Function2<Any?, Any?, Any?>? ?: return
            scope.updateScope { composer, changed -> block(e0.o_2.of(composer), changed) }
        }
}

// Stand-in for Coil's Extras.Key under a made-up name (the option keys of app/lifecycle/state/CacheDefaults): holds
// the real key, made with the given default.
package app.options

import coil3.Extras

class OptionKey(default: Any?) {
    @JvmField
    val key: Extras.Key<Any?> = Extras.Key(default)
}

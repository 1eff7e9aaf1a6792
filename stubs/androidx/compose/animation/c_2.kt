// Stand-in for a minified class of Compose animation's EnterExitTransitionKt: d() is fadeIn(), e() slideInVertically(),
// i() fadeOut(), f() slideOutVertically(), each with its defaults; `a` on what they give is plus (the two together).
package androidx.compose.animation

object c_2 {
    class Enter(@JvmField val transition: EnterTransition) {
        fun a(other: Enter): Enter = Enter(transition + other.transition)
    }

    class Exit(@JvmField val transition: ExitTransition) {
        fun a(other: Exit): Exit = Exit(transition + other.transition)
    }

    @JvmStatic
    fun d(defaults: Int): Enter = Enter(fadeIn())

    @JvmStatic
    fun e(animationSpec: Any?, defaults: Int): Enter = Enter(slideInVertically())

    @JvmStatic
    fun i(defaults: Int): Exit = Exit(fadeOut())

    @JvmStatic
    fun f(animationSpec: Any?, defaults: Int): Exit = Exit(slideOutVertically())
}

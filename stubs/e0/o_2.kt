// Stand-in for Compose's composer implementation under its minified name: it wraps the real Composer (ComposerWrapper
// hands each call of the real interface on, so decompiled code hands it to real composables as it is) and answers the
// minified calls of the decompiled composables. Real Compose hands decompiled content the real Composer; m0.c_2 wraps
// it once there, through of().
package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import compose.runtime.t0_2

@OptIn(InternalComposeApi::class)
class o_2(composer: Composer) : ComposerWrapper(composer) {
    /** inserting */
    val O: Boolean get() = composer.inserting

    /** compoundKeyHash */
    val P: Int get() = composer.compoundKeyHash

    /** skipping */
    fun A(): Boolean = composer.skipping

    /** skipToGroupEnd() */
    fun T() = composer.skipToGroupEnd()

    /** startRestartGroup(key) */
    fun b0(key: Int): Composer = composer.startRestartGroup(key)

    /** endRestartGroup(), its scope in the minified type (null when nothing was read). */
    fun t(): t0_2? = composer.endRestartGroup()?.let { t0_2(it) }

    /** startReplaceGroup(key) */
    fun Z(key: Int) = composer.startReplaceGroup(key)

    /** startReplaceableGroup(key) */
    fun a0(key: Int) = composer.startReplaceableGroup(key)

    /** end(isNode): the end of a group, or of a node. */
    fun p(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    /** startDefaults() */
    fun V() = composer.startDefaults()

    /** defaultsInvalid */
    fun z(): Boolean = composer.defaultsInvalid

    /** endDefaults() */
    fun q() = composer.endDefaults()

    /** changed(value) */
    fun f(value: Any?): Boolean = composer.changed(value)

    /** changed(value) */
    fun g(value: Boolean): Boolean = composer.changed(value)

    /** changed(value) */
    fun d(value: Int): Boolean = composer.changed(value)

    /** changedInstance(value) */
    fun h(value: Any?): Boolean = composer.changedInstance(value)

    /** rememberedValue(), with Composer.Empty read as the minified marker j_2.a that decompiled code compares. */
    fun L(): Any? = composer.rememberedValue().let { if (it === Composer.Empty) j_2.a else it }

    /** updateRememberedValue(value) */
    fun k0(value: Any?) = composer.updateRememberedValue(value)

    /** consume(local) */
    fun j(local: CompositionLocal<*>): Any? = composer.consume(local)

    /** currentCompositionLocalMap */
    fun l(): CompositionLocalMap = composer.currentCompositionLocalMap

    /** startReusableNode() */
    fun d0() = composer.startReusableNode()

    /** createNode(factory) */
    fun k(factory: () -> Any?) = composer.createNode(factory)

    /** useNode() */
    fun n0() = composer.useNode()

    companion object {
        /** The minified composer for [composer]: itself when it is one already. */
        @JvmStatic
        fun of(composer: Composer): o_2 = composer as? o_2 ?: o_2(composer)
    }
}

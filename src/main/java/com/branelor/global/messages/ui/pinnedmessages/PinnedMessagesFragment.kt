/*
 * Hosts the pinned-messages content and keeps its own generated component, which
 * generatedComponent builds lazily. The init block registers PinnedMessagesViewModel through
 * lt.f_2.g, with a factory producer tied to this fragment. When C or D runs, it first makes the
 * wrapped component context and then casts the component to PinnedMessagesEntryPoint once. J and l
 * hand wrapped contexts to inflation and to callers, and F builds the view from
 * PinnedMessagesContent.
 */
package com.branelor.global.messages.ui.pinnedmessages

import Is.g_2
import app.components.GeneratedComponentHolder
import app.hilt.FragmentComponentManager
import app.hilt.FragmentContextWrapper
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.d_2
import com.launchdarkly.sdk.android.G_2
import lk.e_2
import app.settings.FlagUtils
import E6.ViewModelFactoryLambda
import Vb.FragmentOwnerProducer
import pinnedmessages.PinnedMessagesViewModel
import pinned.PinnedMessagesFactoryProducer
import pinned.PinnedMessagesContent
import pinned.PinnedMessagesEntryPoint
import pj.a_2
import r2.x_2
import app.viewmodel.n0_2

class PinnedMessagesFragment : x_2(), GeneratedComponentHolder {
    /**
     * Computed once, when the wrapper is first made. l reads it to decide whether a missing base
     * context yields null or the cached wrapper.
     */
    @JvmField
    var disableGetContextFix: Boolean = false

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    @JvmField
    var componentContext: FragmentContextWrapper? = null

    @JvmField
    val componentManagerLock: Any = Any()

    @JvmField
    var injected: Boolean = false

    /**
     * The owner returned by a_2.m0 is shared by both ViewModelFactoryLambda instances and by the
     * factory producer.
     */
    init {
        val ownerProducer = FragmentOwnerProducer(this, 2)
        val owner = a_2.m0(g_2.NONE, FragmentOwnerProducer(ownerProducer, 3))
        lt.f_2.g(this, PinnedMessagesViewModel::class, ViewModelFactoryLambda(owner, 17), ViewModelFactoryLambda(owner, 18),
                PinnedMessagesFactoryProducer(this, owner))
    }

    override fun C(activity: Activity) {
        f0 = true
        val context = componentContext
        // A first call passes because no wrapper exists yet. After that, the wrapper's activity
        // must be the same instance as activity, so a call with another activity fails the check.
        FlagUtils.checkState(context == null || FragmentComponentManager.findActivity(context) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentContext()
        // C and D both reach this cast, and the flag lets it run only for whichever comes first.
        if (!injected) {
            injected = true
            // The cast checks that the generated component is this fragment's entry point.
            (generatedComponent() as PinnedMessagesEntryPoint).javaClass
        }
    }

    override fun D(context: Context) {
        super.D(context)
        ensureComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as PinnedMessagesEntryPoint).javaClass
        }
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = PinnedMessagesContent(this, 1)
        return e_2.h(this, m0.b_2(content, true, -2059767756))
    }

    override fun J(bundle: Bundle?): LayoutInflater {
        val inflater = super.J(bundle)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    fun ensureComponentContext() {
        if (componentContext == null) {
            val context = super.l()
            componentContext = FragmentContextWrapper(context!!, this)
            disableGetContextFix = d_2.U(super.l())
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun h(): n0_2 {
        return G_2.H(this, super.h())
    }

    override fun l(): Context? {
        // Example: once the base returns null, a false flag gives null, while a true flag returns
        // the wrapper cached earlier. If no wrapper was cached, ensureComponentContext then throws
        // on the !!.
        if (super.l() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentContext()
        return componentContext
    }
}

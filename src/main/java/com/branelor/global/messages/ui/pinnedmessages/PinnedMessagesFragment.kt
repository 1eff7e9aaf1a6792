package com.branelor.global.messages.ui.pinnedmessages

import Is.g_2
import Wn.f_2
import Wn.j_2
import Yn.b_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.d_2
import com.launchdarkly.sdk.android.G_2
import composeviews.ComposeViewHelper
import app.settings.T_2
import app.ui.factories.DispatchLambda
import messages.PinnedMessagesViewModel
import compose.runtime.SwitchLambda
import pinned.PinnedMessagesContent
import pinned.PinnedMessagesEntryPoint
import pj.a_2
import r2.x_2
import app.messages.ui2.ModelStateProvider
import app.viewmodel.n0_2

/**
 * Shows the pinned-messages Compose content. Its component context and component manager are each
 * built once and then reused for the life of this instance.
 */
class PinnedMessagesFragment : x_2(), b_2 {
    @JvmField
    var disableGetContextFix: Boolean = false

    /**
     * This is read outside the lock in d(), so it must stay volatile for the double-checked
     * creation to publish a fully built manager.
     */
    @Volatile
    @JvmField
    var componentManager: f_2? = null

    @JvmField
    var componentContext: j_2? = null

    @JvmField
    val componentManagerLock: Any = Any()

    @JvmField
    var injected: Boolean = false

    init {
        val ownerProducer = SwitchLambda(this, 21)
        val owner = a_2.m0(g_2.NONE, SwitchLambda(ownerProducer, 22))
        lt.f_2.g(this, PinnedMessagesViewModel::class, ModelStateProvider(owner, 24), ModelStateProvider(owner, 25),
                DispatchLambda(29, this, owner))
    }

    /**
     * The check runs before ensureComponentContext(). A context already built for one activity
     * must never be reused for a different one; that case fails with the message below.
     */
    override fun C(activity: Activity?) {
        f0 = true
        val context = componentContext
        T_2.p(context == null || f_2.b(context) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentContext()
        // C and D can both run for one attach. The flag limits the entry-point cast to whichever
        // runs first.
        if (!injected) {
            injected = true
            // The cast checks that the generated component is this fragment's entry point.
            (d() as PinnedMessagesEntryPoint).javaClass
        }
    }

    override fun D(context: Context?) {
        super.D(context)
        ensureComponentContext()
        if (!injected) {
            injected = true
            (d() as PinnedMessagesEntryPoint).javaClass
        }
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = PinnedMessagesContent(this, 1)
        return ComposeViewHelper.createComposeView(this, m0.b_2(content, true, -2059767756))
    }

    override fun J(bundle: Bundle?): LayoutInflater {
        val inflater = super.J(bundle)
        return inflater.cloneInContext(j_2(inflater, this))
    }

    fun ensureComponentContext() {
        if (componentContext == null) {
            val context = super.l()
            componentContext = j_2(context, this)
            disableGetContextFix = d_2.U(super.l())
        }
    }

    override fun d(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.d()
    }

    override fun h(): n0_2 {
        return G_2.H(this, super.h())
    }

    /**
     * With no host context, this returns null unless disableGetContextFix was set when the
     * component context was built. In that case the kept component context is returned.
     */
    override fun l(): Context? {
        if (super.l() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentContext()
        return componentContext
    }
}

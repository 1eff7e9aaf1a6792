/*
 * Hosts the channel-settings content from ChannelSettingsContent and registers
 * PinnedMessagesViewModel, with ChannelSettingsFactoryProducer as its factory producer. When C or
 * D runs, it creates the wrapped context once and then casts the generated component to
 * ChannelSettingsEntryPoint once. J and l expose wrapped contexts, and generatedComponent builds
 * its manager only on first use.
 */
package com.branelor.global.messages.ui.threadsettings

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
import pj.a_2
import r2.x_2
import settings.ChannelSettingsContent
import settings.ChannelSettingsEntryPoint
import settings.ChannelSettingsFactoryProducer
import app.viewmodel.n0_2

class ThreadSettingsFragment : x_2(), GeneratedComponentHolder {
    /**
     * Derived by d_2.U from the base context at the moment the wrapper is created, and not updated
     * afterwards.
     */
    @JvmField
    var disableGetContextFix: Boolean = false

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    @JvmField
    var componentContext: FragmentContextWrapper? = null

    /**
     * Used only to serialize the first creation of componentManager, so later calls never lock.
     */
    @JvmField
    val componentManagerLock: Any = Any()

    @JvmField
    var injected: Boolean = false

    init {
        val ownerProducer = FragmentOwnerProducer(this, 2)
        // The inner FragmentOwnerProducer is built on this fragment and wrapped again before
        // a_2.m0 receives it with g_2.NONE.
        val owner = a_2.m0(g_2.NONE, FragmentOwnerProducer(ownerProducer, 3))
        lt.f_2.g(this, PinnedMessagesViewModel::class, ViewModelFactoryLambda(owner, 17), ViewModelFactoryLambda(owner, 18),
                ChannelSettingsFactoryProducer(this, owner))
    }

    override fun C(activity: Activity) {
        f0 = true
        val context = componentContext
        // Example: after a first call with activity A made the wrapper, a second C call with
        // activity B passes only if findActivity on that wrapper returns B itself.
        FlagUtils.checkState(context == null || FragmentComponentManager.findActivity(context) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentContext()
        if (!injected) {
            injected = true
            // The cast checks that the generated component is this fragment's entry point.
            (generatedComponent() as ChannelSettingsEntryPoint).javaClass
        }
    }

    override fun D(context: Context) {
        super.D(context)
        ensureComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as ChannelSettingsEntryPoint).javaClass
        }
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = ChannelSettingsContent(this, 1)
        // Each call builds a new content object bound to this fragment, and the numeric argument
        // is fixed for this fragment class.
        return e_2.h(this, m0.b_2(content, true, 306129529))
    }

    override fun J(bundle: Bundle?): LayoutInflater {
        val inflater = super.J(bundle)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    fun ensureComponentContext() {
        // Only the first successful call wraps a context and sets disableGetContextFix; later
        // calls do nothing.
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
        // Returns null only when the base has no context and the flag is false, without touching
        // componentContext.
        if (super.l() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentContext()
        return componentContext
    }
}

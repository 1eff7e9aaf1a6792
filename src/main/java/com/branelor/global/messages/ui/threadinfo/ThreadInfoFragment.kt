/*
 * Hosts the thread-info content from ThreadInfoContent. In init, ChannelInfoViewModel is
 * registered through lt.f_2.g, with AddMembersFactoryProducer as its factory producer. The wrapped
 * context is built the first time C or D runs and is reused after that, and the cast to
 * ThreadInfoEntryPoint happens only once, guarded by injected. generatedComponent builds its
 * manager lazily with double-checked locking, and J and l both hand out FragmentContextWrapper
 * contexts.
 */
package com.branelor.global.messages.ui.threadinfo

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
import threads.AddMembersFactoryProducer
import pj.a_2
import r2.x_2
import app.threadinfo.ChannelInfoViewModel
import app.threadinfo.ThreadInfoContent
import threads.ThreadInfoEntryPoint
import app.viewmodel.n0_2

class ThreadInfoFragment : x_2(), GeneratedComponentHolder {
    @JvmField
    var disableGetContextFix: Boolean = false

    /**
     * Written only inside the synchronized block but read first without the lock, which is why it
     * is volatile.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    @JvmField
    var componentContext: FragmentContextWrapper? = null

    @JvmField
    val componentManagerLock: Any = Any()

    /**
     * Set before the cast, so a later C or D call skips it.
     */
    @JvmField
    var injected: Boolean = false

    init {
        val ownerProducer = FragmentOwnerProducer(this, 2)
        val owner = a_2.m0(g_2.NONE, FragmentOwnerProducer(ownerProducer, 3))
        lt.f_2.g(this, ChannelInfoViewModel::class, ViewModelFactoryLambda(owner, 17), ViewModelFactoryLambda(owner, 18),
                AddMembersFactoryProducer(this, owner))
    }

    override fun C(activity: Activity) {
        f0 = true
        val context = componentContext
        // Passing needs either no wrapper yet or a wrapper whose activity is this exact instance.
        // Identity, not equality, is compared.
        FlagUtils.checkState(context == null || FragmentComponentManager.findActivity(context) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentContext()
        if (!injected) {
            injected = true
            // The cast checks that the generated component is this fragment's entry point.
            (generatedComponent() as ThreadInfoEntryPoint).javaClass
        }
    }

    override fun D(context: Context) {
        super.D(context)
        ensureComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as ThreadInfoEntryPoint).javaClass
        }
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = ThreadInfoContent(this, 1)
        return e_2.h(this, m0.b_2(content, true, -1749674120))
    }

    override fun J(bundle: Bundle?): LayoutInflater {
        // The clone carries a new wrapper around the base inflater, so views inflated through it
        // get that wrapper as their context.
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
        // Only a null base context combined with a false flag returns null. Every other case
        // ensures and returns componentContext.
        if (super.l() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentContext()
        return componentContext
    }
}

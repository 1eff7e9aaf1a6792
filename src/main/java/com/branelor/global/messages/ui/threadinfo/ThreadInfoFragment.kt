package com.branelor.global.messages.ui.threadinfo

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
import app.chat.threadui.DefaultViewModelFactoryProvider
import pj.a_2
import r2.x_2
import app.threadinfo.ChannelInfoViewModel
import app.threadinfo.FragmentProviderLambda
import app.threadinfo.RumMessageSupplier
import app.threadinfo.ThreadInfoContent
import threads.ThreadInfoEntryPoint
import app.viewmodel.n0_2

/**
 * Shows the thread-info Compose content with ChannelInfoViewModel. The component context and
 * manager are created lazily, once each.
 */
class ThreadInfoFragment : x_2(), b_2 {
    @JvmField
    var disableGetContextFix: Boolean = false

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
        val ownerProducer = FragmentProviderLambda(this, 1)
        val owner = a_2.m0(g_2.NONE, FragmentProviderLambda(ownerProducer, 2))
        lt.f_2.g(this, ChannelInfoViewModel::class, RumMessageSupplier(owner, 0), RumMessageSupplier(owner, 1),
                DefaultViewModelFactoryProvider(2, this, owner))
    }

    /**
     * The component context must either be unset or based on this same activity. Otherwise the
     * call fails before any context is built.
     */
    override fun C(activity: Activity?) {
        f0 = true
        val context = componentContext
        T_2.p(context == null || f_2.b(context) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentContext()
        // Guards against a second cast when both C and D run.
        if (!injected) {
            injected = true
            // The cast checks that the generated component is this fragment's entry point.
            (d() as ThreadInfoEntryPoint).javaClass
        }
    }

    /**
     * super.D runs before the component context is built from super.l().
     */
    override fun D(context: Context?) {
        super.D(context)
        ensureComponentContext()
        if (!injected) {
            injected = true
            (d() as ThreadInfoEntryPoint).javaClass
        }
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = ThreadInfoContent(this, 1)
        return ComposeViewHelper.createComposeView(this, m0.b_2(content, true, -1749674120))
    }

    /**
     * Inflation uses a clone bound to a j_2 over the inflater and this fragment, so inflated views
     * receive that context instead of the plain one.
     */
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

    /**
     * The unlocked first check avoids taking the lock once the manager exists. The second check,
     * inside the lock, stops two threads from each creating one.
     */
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
     * After the host context is gone, this returns null unless disableGetContextFix was set when
     * the component context was first built.
     */
    override fun l(): Context? {
        if (super.l() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentContext()
        return componentContext
    }
}

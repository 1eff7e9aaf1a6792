/*
 * Keeps its view model delegate in a field, unlike the other fragments, and otherwise follows
 * their path. C or D builds the wrapped context through ensureComponentContext and casts the
 * lazily built component to AddMembersEntryPoint once. J clones the layout inflater onto a
 * FragmentContextWrapper. l hands callers the cached wrapper, or null when the base context is
 * gone and disableGetContextFix is false.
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
import app.messages.contacts.ChatViewModel2
import app.settings.FlagUtils
import threads.AddMembersFactoryProducer
import Vb.FragmentOwnerProducer
import pj.a_2
import r2.x_2
import E6.ViewModelFactoryLambda
import app.threadinfo.AddMembersContent
import threads.AddMembersEntryPoint
import app.viewmodel.n0_2

/**
 * Shows the add-members Compose content, backed by ChatViewModel2. The component context
 * and manager are each created at most once per instance.
 */
class AddMembersFragment : x_2(), GeneratedComponentHolder {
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
     * Assigned exactly once in init, from ChatViewModel2's class and three producers that all
     * share one owner.
     */
    @JvmField
    val viewModelDelegate: Lq.c_2<ChatViewModel2>

    init {
        val ownerProducer = FragmentOwnerProducer(this, 2)
        // The owner comes from a_2.m0 over a FragmentOwnerProducer that itself wraps one built
        // from this fragment.
        val owner = a_2.m0(g_2.NONE, FragmentOwnerProducer(ownerProducer, 3))
        val viewModelClass = ChatViewModel2::class
        val storeProducer = ViewModelFactoryLambda(owner, 17)
        val extrasProducer = ViewModelFactoryLambda(owner, 18)
        val factoryProducer = AddMembersFactoryProducer(this, owner)
        // The factory producer is passed third here, before extrasProducer.
        viewModelDelegate = Lq.c_2(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    override fun C(activity: Activity) {
        f0 = true
        val context = componentContext
        FlagUtils.checkState(context == null || FragmentComponentManager.findActivity(context) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentContext()
        if (!injected) {
            injected = true
            // The cast checks that the generated component is this fragment's entry point.
            (generatedComponent() as AddMembersEntryPoint).javaClass
        }
    }

    override fun D(context: Context) {
        // The base call runs before ensureComponentContext, which dereferences super.l() with !!
        // and would throw on null.
        super.D(context)
        ensureComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as AddMembersEntryPoint).javaClass
        }
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = AddMembersContent(this, 1)
        return e_2.h(this, m0.b_2(content, true, 1405077688))
    }

    override fun J(bundle: Bundle?): LayoutInflater {
        val inflater = super.J(bundle)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    fun ensureComponentContext() {
        if (componentContext == null) {
            // The !! below makes this a precondition: call it only while the base context is
            // available.
            val context = super.l()
            componentContext = FragmentContextWrapper(context!!, this)
            disableGetContextFix = d_2.U(super.l())
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            // The second null check under the lock means two threads that both saw null create
            // only one FragmentComponentManager.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Non-null here because the field is only ever assigned a new manager and is never
        // cleared.
        return componentManager!!.generatedComponent()
    }

    override fun h(): n0_2 {
        return G_2.H(this, super.h())
    }

    override fun l(): Context? {
        if (super.l() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentContext()
        return componentContext
    }
}

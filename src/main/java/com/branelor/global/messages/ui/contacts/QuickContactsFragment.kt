/*
 * Sets up a fragment that lazily obtains a ChatViewModel2 and manages its own dependency component
 * and context wrapper by hand. When it attaches, C or D first wraps the base context in a
 * FragmentContextWrapper, then fetches the component once, guarded by the injected flag.
 * generatedComponent() creates one FragmentComponentManager under componentManagerLock. l() and
 * J() hand the wrapped context to callers and to inflated views, and F builds the view from a
 * QuickContactsContent lambda.
 */
package com.branelor.global.messages.ui.contacts

import E6.ViewModelFactoryLambda
import Is.g_2
import Lq.c_2
import Vb.FragmentOwnerProducer
import app.messages.contacts.ChatViewModel2
import app.messages.contacts.ContactsEntryPoint
import app.messages.contacts.QuickContactsFactoryProducer
import app.messages.contacts.QuickContactsContent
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
import app.settings.FlagUtils
import lk.e_2
import pj.a_2
import r2.x_2
import app.viewmodel.n0_2

class QuickContactsFragment : x_2(), GeneratedComponentHolder {

    /**
     * Set in the same step as componentContext, from the base context of that moment; l() reads it
     * to decide whether a missing base context still returns the wrapper.
     */
    @JvmField
    var disableGetContextFix: Boolean = false

    @JvmField
    @Volatile
    var componentManager: FragmentComponentManager? = null

    @JvmField
    var componentContext: FragmentContextWrapper? = null

    @JvmField
    val componentManagerLock = Any()

    /**
     * Shared by C and D, so the entry point cast runs once, whichever of them is called first.
     */
    @JvmField
    var injected = false

    @JvmField
    val viewModelLazy: c_2<ChatViewModel2>

    init {
        // The view model is created lazily from these producer lambdas.
        val ownerProducer = FragmentOwnerProducer(this, 2)
        // One owner is created and shared, so the store, extras and factory producers all resolve
        // against the same owner.
        val owner = a_2.m0(g_2.NONE, FragmentOwnerProducer(ownerProducer, 3))
        val viewModelClass = ChatViewModel2::class
        val storeProducer = ViewModelFactoryLambda(owner, 17)
        val extrasProducer = ViewModelFactoryLambda(owner, 18)
        val factoryProducer = QuickContactsFactoryProducer(this, owner)
        viewModelLazy = c_2(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    override fun C(activity: Activity) {
        f0 = true
        val context = componentContext
        // Example: a first attach to activity A stores a wrapper around A's context; a later C
        // call with activity B finds a different activity, and the check fails with the message
        // below.
        FlagUtils.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Injection only needs the component to be of the entry point type.
            (generatedComponent() as ContactsEntryPoint).javaClass
        }
    }

    override fun D(context: Context) {
        super.D(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as ContactsEntryPoint).javaClass
        }
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = QuickContactsContent(this, 2)
        return e_2.h(this, m0.b_2(content, true, 1952063503))
    }

    override fun J(bundle: Bundle?): LayoutInflater {
        val inflater = super.J(bundle)
        // Views inflated here get a FragmentContextWrapper built from this inflater, not the bare one.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            // A base context is required here: if super.l() is null, the !! throws and neither
            // field is set.
            val context = super.l()
            componentContext = FragmentContextWrapper(context!!, this)
            disableGetContextFix = d_2.U(super.l())
        }
    }

    override fun generatedComponent(): Any {
        // The volatile field is read again under the lock, so concurrent first calls create a
        // single FragmentComponentManager.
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
        // With no base context this returns null, unless disableGetContextFix is set; then a
        // FragmentContextWrapper is built or reused.
        if (super.l() == null && !disableGetContextFix) {
            return null
        }
        // disableGetContextFix only becomes true together with componentContext, so when super.l()
        // is null this step reuses the existing wrapper and does not build one.
        initializeComponentContext()
        return componentContext
    }
}

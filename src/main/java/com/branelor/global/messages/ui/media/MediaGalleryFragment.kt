/*
 * Serves a media gallery fragment whose view comes from a MediaGalleryContent lambda, with
 * GlobalMessagesViewModel requested at construction. The first of C or D builds the context
 * wrapper and casts the component to MediaGalleryEntryPoint. Later attaches only re-check the
 * activity. generatedComponent() creates one FragmentComponentManager on demand, and l() and J()
 * supply the wrapped context to callers and inflated views.
 */
package com.branelor.global.messages.ui.media

import app.messages.ui.MediaGalleryContent
import E6.ViewModelFactoryLambda
import Is.g_2
import Vb.FragmentOwnerProducer
import app.messages.ui.GlobalMessagesViewModel
import app.messages.ui.MediaFactoryProducer
import app.messages.ui.MediaGalleryEntryPoint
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

class MediaGalleryFragment : x_2(), GeneratedComponentHolder {

    @JvmField
    var disableGetContextFix: Boolean = false

    @JvmField
    @Volatile
    var componentManager: FragmentComponentManager? = null

    @JvmField
    var componentContext: FragmentContextWrapper? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        val ownerProducer = FragmentOwnerProducer(this, 10)
        // One owner is shared by both ViewModelFactoryLambda producers and MediaFactoryProducer,
        // so they all refer to the same owner.
        val owner = a_2.m0(g_2.NONE, FragmentOwnerProducer(ownerProducer, 11))
        lt.f_2.g(
            this, GlobalMessagesViewModel::class, ViewModelFactoryLambda(owner, 25), ViewModelFactoryLambda(owner, 26),
            MediaFactoryProducer(this, owner),
        )
    }

    override fun C(activity: Activity) {
        f0 = true
        val context = componentContext
        // A null wrapper always passes; otherwise the stored wrapper's activity must be the very
        // activity passed to C, or the check fails.
        FlagUtils.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        if (!injected) {
            // Guards against injecting twice when both C and D run for the same instance.
            injected = true
            // Injection only needs the component to be of the entry point type.
            (generatedComponent() as MediaGalleryEntryPoint).javaClass
        }
    }

    override fun D(context: Context) {
        super.D(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as MediaGalleryEntryPoint).javaClass
        }
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = MediaGalleryContent(this, 11)
        return e_2.h(this, m0.b_2(content, true, 1649204326))
    }

    override fun J(bundle: Bundle?): LayoutInflater {
        val inflater = super.J(bundle)
        // Every call wraps the inflater from super.J in a new FragmentContextWrapper before
        // cloning, so inflated views see this fragment's wrapper.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.l()
            // Throws through !! if super.l() is null at this point, leaving both fields unset.
            componentContext = FragmentContextWrapper(context!!, this)
            disableGetContextFix = d_2.U(super.l())
        }
    }

    override fun generatedComponent(): Any {
        // Once set, the volatile field is read without locking; the inner check keeps racing first
        // callers from creating two managers.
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
        // With a null base context, a set disableGetContextFix implies componentContext already
        // exists, so the earlier wrapper is returned.
        if (super.l() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}

/*
 * Provides a fragment that shows media files through a MediaFilesDisplayContent lambda, backed by
 * GlobalMessagesViewModel and a hand-wired component. C or D wraps the base context, then casts
 * the component to MediaFilesDisplayEntryPoint once. generatedComponent() builds one
 * FragmentComponentManager lazily, and l() and J() pass the wrapped context on to callers and
 * inflated views.
 */
package com.branelor.global.messages.ui.media

import app.messages.ui.MediaFilesDisplayContent
import E6.ViewModelFactoryLambda
import Is.g_2
import Vb.FragmentOwnerProducer
import app.messages.ui.GlobalMessagesViewModel
import app.messages.ui.MediaFactoryProducer
import app.messages.ui.MediaFilesDisplayEntryPoint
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

class MediaFilesDisplayFragment : x_2(), GeneratedComponentHolder {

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
        val ownerProducer = FragmentOwnerProducer(this, 6)
        val owner = a_2.m0(g_2.NONE, FragmentOwnerProducer(ownerProducer, 7))
        // The view model request uses one owner for both ViewModelFactoryLambda producers and for
        // MediaFactoryProducer.
        lt.f_2.g(
            this, GlobalMessagesViewModel::class, ViewModelFactoryLambda(owner, 21), ViewModelFactoryLambda(owner, 22),
            MediaFactoryProducer(this, owner),
        )
    }

    override fun C(activity: Activity) {
        f0 = true
        val context = componentContext
        // A repeat attach passes only if the stored wrapper belongs to the same activity;
        // attaching to a second activity fails with the message below.
        FlagUtils.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        // injected guards both C and D, so this cast runs once per fragment instance.
        if (!injected) {
            injected = true
            // Injection only needs the component to be of the entry point type.
            (generatedComponent() as MediaFilesDisplayEntryPoint).javaClass
        }
    }

    override fun D(context: Context) {
        super.D(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as MediaFilesDisplayEntryPoint).javaClass
        }
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = MediaFilesDisplayContent(this, 10)
        return e_2.h(this, m0.b_2(content, true, 1291760316))
    }

    override fun J(bundle: Bundle?): LayoutInflater {
        val inflater = super.J(bundle)
        // Each call builds a new FragmentContextWrapper around the inflater returned by super.J,
        // and views inflated through the clone get that wrapper as their context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.l()
            // Needs super.l() to be non-null; otherwise the !! throws before either field is
            // assigned.
            componentContext = FragmentContextWrapper(context!!, this)
            disableGetContextFix = d_2.U(super.l())
        }
    }

    override fun generatedComponent(): Any {
        // The volatile read skips the lock once the manager exists; the second check inside the
        // lock stops two threads from each creating one.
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
        // disableGetContextFix is only set alongside componentContext, so a null base context with
        // the flag set returns the wrapper made earlier.
        if (super.l() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}

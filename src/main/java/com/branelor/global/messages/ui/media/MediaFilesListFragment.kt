/*
 * Runs a fragment that lists media files through a MediaFilesComposeLambda, backed by
 * GlobalMessagesViewModel. Its Hilt-style wiring is written out in full. On the first C or D call,
 * the base context is wrapped and the component is cast to MediaFilesListEntryPoint. Later calls
 * only ensure the wrapper exists. generatedComponent() lazily creates one
 * FragmentComponentManager, and l() and J() expose the wrapped context.
 */
package com.branelor.global.messages.ui.media

import E6.ViewModelFactoryLambda
import Is.g_2
import Vb.FragmentOwnerProducer
import app.messages.ui.GlobalMessagesViewModel
import app.messages.ui.MediaFactoryProducer
import app.messages.ui.MediaFilesComposeLambda
import app.messages.ui.MediaFilesListEntryPoint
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

class MediaFilesListFragment : x_2(), GeneratedComponentHolder {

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
        val ownerProducer = FragmentOwnerProducer(this, 8)
        val owner = a_2.m0(g_2.NONE, FragmentOwnerProducer(ownerProducer, 9))
        // The same owner backs the store producer, the extras producer and MediaFactoryProducer
        // for GlobalMessagesViewModel.
        lt.f_2.g(
            this, GlobalMessagesViewModel::class, ViewModelFactoryLambda(owner, 23), ViewModelFactoryLambda(owner, 24),
            MediaFactoryProducer(this, owner),
        )
    }

    override fun C(activity: Activity) {
        f0 = true
        val context = componentContext
        // Example: a wrapper stored on a first attach to activity A makes a later C call with
        // activity B fail this check; a null wrapper always passes.
        FlagUtils.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        if (!injected) {
            // Set before the cast, so a second C or D call skips injection even when the first
            // came from the other method.
            injected = true
            // Injection only needs the component to be of the entry point type.
            (generatedComponent() as MediaFilesListEntryPoint).javaClass
        }
    }

    override fun D(context: Context) {
        super.D(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as MediaFilesListEntryPoint).javaClass
        }
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = MediaFilesComposeLambda(this, 1)
        return e_2.h(this, m0.b_2(content, true, -611849978))
    }

    override fun J(bundle: Bundle?): LayoutInflater {
        val inflater = super.J(bundle)
        // Views inflated through the returned clone receive a FragmentContextWrapper built around
        // the inflater from super.J, not the bare one.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.l()
            // The !! makes a non-null super.l() a precondition; the wrapper is built only on the
            // first call that finds componentContext null.
            componentContext = FragmentContextWrapper(context!!, this)
            disableGetContextFix = d_2.U(super.l())
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked creation: unlocked read first, then a re-check under
        // componentManagerLock, so only one FragmentComponentManager is ever stored.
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
        // Because disableGetContextFix only becomes true in the same step that sets
        // componentContext, the flag-set branch with no base context reuses that wrapper.
        if (super.l() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}

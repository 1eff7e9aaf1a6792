package com.branelor.global.messages.ui.media

import Ap.ComposeLambda
import E6.ViewModelFactoryLambda
import Is.g_2
import U.DispatchLambda
import Vb.FragmentOwnerProducer
import Wn.f_2
import Wn.j_2
import X9.GlobalMessagesViewModel
import X9.MediaGalleryEntryPoint
import Yn.b_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.d_2
import com.launchdarkly.sdk.android.G_2
import app.settings.T_2
import lk.e_2
import pj.a_2
import r2.x_2
import app.viewmodel.n0_2

class MediaGalleryFragment : x_2(), b_2 {

    @JvmField
    var disableGetContextFix: Boolean = false

    @JvmField
    @Volatile
    var componentManager: f_2? = null

    @JvmField
    var componentContext: j_2? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        val ownerProducer = FragmentOwnerProducer(this, 10)
        val owner = a_2.m0(g_2.NONE, FragmentOwnerProducer(ownerProducer, 11))
        lt.f_2.g(
            this, GlobalMessagesViewModel::class, ViewModelFactoryLambda(owner, 25), ViewModelFactoryLambda(owner, 26),
            DispatchLambda(9, this, owner),
        )
    }

    override fun C(activity: Activity) {
        f0 = true
        val context = componentContext
        // Attaching to any Activity other than the one componentContext came from fails here.
        T_2.p(
            context == null || f_2.b(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        // The flag stops a second entry-point cast when both C and D run.
        if (!injected) {
            injected = true
            // Injection only needs the component to be of the entry point type.
            (d() as MediaGalleryEntryPoint).javaClass
        }
    }

    override fun D(context: Context) {
        super.D(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            (d() as MediaGalleryEntryPoint).javaClass
        }
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = ComposeLambda(this, 11)
        return e_2.h(this, m0.b_2(content, true, 1649204326))
    }

    override fun J(bundle: Bundle?): LayoutInflater {
        val inflater = super.J(bundle)
        // Views inflated here get a j_2 built from this inflater.
        return inflater.cloneInContext(j_2(inflater, this))
    }

    fun initializeComponentContext() {
        // Only the first call builds componentContext; disableGetContextFix comes from the context
        // present then.
        if (componentContext == null) {
            val context = super.l()
            componentContext = j_2(context, this)
            disableGetContextFix = d_2.U(super.l())
        }
    }

    override fun d(): Any {
        // The volatile field is re-read under the lock, so one f_2 exists even with concurrent
        // first calls.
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

    override fun l(): Context? {
        // Null when super.l() is null and disableGetContextFix is false; else a j_2 is built or
        // reused.
        if (super.l() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}

package com.branelor.global.messages.ui.media

import E6.ViewModelFactoryLambda
import Is.g_2
import U.DispatchLambda
import Vb.FragmentOwnerProducer
import Wn.f_2
import Wn.j_2
import X9.GlobalMessagesViewModel
import X9.MediaFilesComposeLambda
import X9.MediaFilesListEntryPoint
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

class MediaFilesListFragment : x_2(), b_2 {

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
        val ownerProducer = FragmentOwnerProducer(this, 8)
        val owner = a_2.m0(g_2.NONE, FragmentOwnerProducer(ownerProducer, 9))
        lt.f_2.g(
            this, GlobalMessagesViewModel::class, ViewModelFactoryLambda(owner, 23), ViewModelFactoryLambda(owner, 24),
            DispatchLambda(8, this, owner),
        )
    }

    override fun C(activity: Activity) {
        f0 = true
        val context = componentContext
        // A second attach with a different Activity than the cached componentContext's fails this
        // check.
        T_2.p(
            context == null || f_2.b(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        // Guarded so the entry-point cast runs once, whether C or D arrives first.
        if (!injected) {
            injected = true
            // Injection only needs the component to be of the entry point type.
            (d() as MediaFilesListEntryPoint).javaClass
        }
    }

    override fun D(context: Context) {
        super.D(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            (d() as MediaFilesListEntryPoint).javaClass
        }
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = MediaFilesComposeLambda(this, 1)
        return e_2.h(this, m0.b_2(content, true, -611849978))
    }

    override fun J(bundle: Bundle?): LayoutInflater {
        val inflater = super.J(bundle)
        // Layouts inflated here go through a j_2 wrapping this inflater.
        return inflater.cloneInContext(j_2(inflater, this))
    }

    fun initializeComponentContext() {
        // Set once; the first base context decides disableGetContextFix for the fragment's life.
        if (componentContext == null) {
            val context = super.l()
            componentContext = j_2(context, this)
            disableGetContextFix = d_2.U(super.l())
        }
    }

    override fun d(): Any {
        // The second null check under the lock stops concurrent callers from each creating an f_2.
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
        // When super.l() is null, null comes back unless disableGetContextFix is true; then
        // componentContext is returned.
        if (super.l() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
